/*
 * Lays out a horizontal row of segment child views whose widths follow each segment's duration but
 * never drop below a minimum that depends on the segment's position, plus an optional
 * current-position pearl. setSegmentData rebuilds the children and restarts the realtime timer.
 * onMeasure asks for the minimum required width, and onLayout computes the widths, places the
 * segments and then places the pearl from the current clock. The timer posts requestLayout on the
 * pearl at a fixed interval, which re-runs onLayout. The pearl offset shared with dispatchDraw
 * splits the row into a tinted passed part and a plain remaining part.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.pearlcord

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.uicomponents.views.pearlcord.PearlCordSegmentView
import measure.SizeResolver
import pearl.CurrentPositionPearlView
import pearl.PearlSegmentData
import pearl.SegmentPosition
import pearl.SegmentState
import uicomponents.R
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A custom view displaying a [PearlCordView] made of multiple [PearlCordSegmentView]
 * and a [CurrentPositionPearlView]
 */
class PearlCordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val pearlSizeLarge = resources.getDimension(R.dimen.pearl_size_large)
    private val pearlSizeSmall = resources.getDimension(R.dimen.pearl_size_small)
    private val minimumLineLength = resources.getDimension(R.dimen.pearl_cord_line_minimum_length)
    private val segmentSpacing = resources.getDimension(R.dimen.pearl_cord_segment_spacing)

    /**
     * Default of 1000 ms; readAttributes overwrites it from the realtimeUpdateInterval attribute,
     * and it is only read when the timer is scheduled.
     */
    private var realtimeUpdateInterval: Long = 1000
    private var currentPositionPearl: CurrentPositionPearlView? = null
    /**
     * X position of the pearl's left edge in this view's pixels. Zero means no pearl is placed,
     * and dispatchDraw then falls back to the default drawing.
     */
    private var pearlOffset = 0f
    /**
     * Index-aligned with segmentData: rebuildSegments creates exactly one view per data entry in
     * the same order, and layout code looks up data by view index.
     */
    private val segmentViews = mutableListOf<PearlCordSegmentView>()
    /**
     * SRC_ATOP with a solid color repaints every opaque pixel of a layer in that color, so the
     * segments drawn through this paint appear tinted.
     */
    private val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.metal_or_smoke),
            PorterDuff.Mode.SRC_ATOP
        )
    }
    /**
     * Sum of segment durations, used as the denominator for proportional widths; it is only
     * recomputed when the first start is before the last end, otherwise the previous value stays.
     */
    private var totalDuration = 0L
    private var realtimeTimer: Timer? = null

    private val singleSegmentWidth = (pearlSizeLarge * 2 + minimumLineLength).roundToInt()
    private val firstSegmentMinWidth = (pearlSizeLarge + minimumLineLength).roundToInt()
    private val middleSegmentMinWidth = (pearlSizeSmall + minimumLineLength).roundToInt()
    private val lastSegmentMinWidth = (pearlSizeSmall + minimumLineLength + pearlSizeLarge).roundToInt()

    private var segmentData: List<PearlSegmentData> = emptyList()

    private var showRealtime: Boolean = false

    /**
     * Attributes are read first so that showRealtime is set before setSegmentData restarts the
     * realtime pearl; in edit mode sample data fills the preview.
     */
    init {
        readAttributes(attrs)
        if (isInEditMode) {
            setSegmentData(
                listOf(
                    PearlSegmentData(SegmentState.NORMAL, false, false, 0, 10),
                    PearlSegmentData(SegmentState.CANCELLED, false, false, 11, 16),
                    PearlSegmentData(SegmentState.NORMAL, false, false, 20, 40),
                    PearlSegmentData(SegmentState.NORMAL, false, false, 45, 55),
                    PearlSegmentData(SegmentState.NORMAL, false, false, 56, 60)
                )
            )
        }
    }

    /**
     * Sets the list of segments for this [PearlCordView]
     */
    fun setSegmentData(segmentData: List<PearlSegmentData>) {
        this.segmentData = segmentData
        // The duration is only summed for a non-empty list whose time span is positive.
        if (segmentData.isNotEmpty() && segmentData.first().startTime < segmentData.last().endTime) {
            totalDuration = segmentData.sumOf { it.duration }
        }
        // Rebuilding removes every child, including the pearl, so refreshRealtime must run after
        // it to recreate the pearl; requestLayout follows because the required width depends on
        // the segment count.
        rebuildSegments()
        refreshRealtime()
        requestLayout()
    }

    /**
     * Whether or not the current position [CurrentPositionPearlView] should be shown
     */
    fun setShowRealtime(showRealtime: Boolean) {
        this.showRealtime = showRealtime
        // Restarting creates or removes the pearl and its timer to match the new flag.
        refreshRealtime()
        requestLayout()
    }

    override fun canAnimate(): Boolean {
        return true
    }

    /**
     * Returns a width per segment view in the views' order. A first pass gives each segment its
     * share of the width by duration and pins any segment below its position's minimum to that
     * minimum. If the view is wide enough, later passes share the width left over after pinned
     * segments among the unpinned ones until the total is within 1px. Example: width 300,
     * durations 10 and 90, first min 40, last min 52: the first pass gives 30, pinned to 40, and
     * 270, sum 310; the next pass gives 260 to the second, sum 300, done.
     */
    private fun computeSegmentWidths(): Map<PearlCordSegmentView, Float> {
        val requiredWidth = minimumRequiredWidth
        val availableWidth = width - paddingStart - paddingEnd
        val totalSpacing = segmentSpacing * (segmentViews.size - 1)
        val realAvailableWidth = availableWidth - totalSpacing

        // A single segment takes the whole width, with no minimum clamping.
        if (segmentViews.size == 1) {
            return mapOf(segmentViews.first() to realAvailableWidth)
        }

        val widthsAndBlacklistedList = mutableListOf<Pair<Boolean, Float>>()
        var blacklistedWidth = 0f
        // Local total that shadows the field: it only sums durations of segments still unpinned,
        // while the first pass divides by the field through this.totalDuration.
        var totalDuration = 0L

        segmentViews.forEachIndexed { index, _ ->
            val segmentData = segmentData[index]
            val width = segmentData.duration.toFloat() / this.totalDuration * realAvailableWidth
            when {
                index == 0 && width < firstSegmentMinWidth -> {
                    blacklistedWidth += firstSegmentMinWidth
                    widthsAndBlacklistedList.add(true to firstSegmentMinWidth.toFloat())
                }

                index == segmentViews.lastIndex && width < lastSegmentMinWidth -> {
                    blacklistedWidth += lastSegmentMinWidth
                    widthsAndBlacklistedList.add(true to lastSegmentMinWidth.toFloat())
                }

                width < middleSegmentMinWidth -> {
                    blacklistedWidth += middleSegmentMinWidth
                    widthsAndBlacklistedList.add(true to middleSegmentMinWidth.toFloat())
                }

                else -> {
                    totalDuration += segmentData.duration
                    widthsAndBlacklistedList.add(false to width)
                }
            }
        }

        // Without enough room the first-pass widths are returned unchanged, so their sum can
        // exceed the available width.
        if (availableWidth >= requiredWidth) {
            var widthsAndBlacklistedSum = widthsAndBlacklistedList.map { it.second }.sum()

            while (abs(widthsAndBlacklistedSum - realAvailableWidth) > 1f) {
                // Width left for unpinned segments once all pinned minimums are taken out.
                val realAvailableBlacklistingWidth = realAvailableWidth - blacklistedWidth

                // Pinned entries are skipped, so a segment once pinned stays at its minimum for
                // the rest of the computation.
                widthsAndBlacklistedList.forEachIndexed { index, _ ->
                    if (!widthsAndBlacklistedList[index].first) {
                        val segmentData = segmentData[index]
                        val computedWidth =
                            segmentData.duration.toFloat() / totalDuration * realAvailableBlacklistingWidth

                        when {
                            index == 0 && computedWidth < firstSegmentMinWidth -> {
                                blacklistedWidth += firstSegmentMinWidth
                                // Removing the pinned duration keeps the next pass sharing width
                                // among unpinned segments only.
                                totalDuration -= segmentData.duration
                                widthsAndBlacklistedList[index] =
                                    true to firstSegmentMinWidth.toFloat()
                            }

                            index == segmentViews.lastIndex && computedWidth < lastSegmentMinWidth -> {
                                blacklistedWidth += lastSegmentMinWidth
                                totalDuration -= segmentData.duration
                                widthsAndBlacklistedList[index] =
                                    true to lastSegmentMinWidth.toFloat()
                            }

                            computedWidth < middleSegmentMinWidth -> {
                                blacklistedWidth += middleSegmentMinWidth
                                totalDuration -= segmentData.duration
                                widthsAndBlacklistedList[index] = true to middleSegmentMinWidth.toFloat()
                            }

                            else -> {
                                widthsAndBlacklistedList[index] = false to computedWidth
                            }
                        }
                    }
                }

                widthsAndBlacklistedSum = widthsAndBlacklistedList.map { it.second }.sum()
            }
        }

        // zip keeps view order, and toMap returns an insertion-ordered map, which layoutSegments
        // relies on to place segments left to right.
        return segmentViews.zip(widthsAndBlacklistedList) { view, widthAndBlacklisted ->
            val (_, width) = widthAndBlacklisted
            view to width
        }.toMap()
    }

    /**
     * Sum of all position minimums plus the gaps between segments, e.g. four segments with spacing
     * 8 and the minimums above: 24 + 40 + 52 + 2 * 28 = 172.
     */
    private val minimumRequiredWidth: Float
        get() {
            var width = 0f
            width += segmentSpacing * (segmentData.size - 1)
            width += when (segmentData.size) {
                1 -> singleSegmentWidth
                2 -> firstSegmentMinWidth + lastSegmentMinWidth
                else -> firstSegmentMinWidth + lastSegmentMinWidth + (segmentData.size - 2) * middleSegmentMinWidth
            }
            return width
        }

    private fun readAttributes(attrs: AttributeSet?) {
        // Default attribute values: no realtime pearl and a 1000 ms update interval; the
        // TypedArray is recycled once both values are read.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PearlCordView,
            0, 0
        ).apply {
            showRealtime = getBoolean(R.styleable.PearlCordView_showRealtime, false)
            realtimeUpdateInterval =
                getInteger(R.styleable.PearlCordView_realtimeUpdateInterval, 1000).toLong()
            recycle()
        }
    }

    /**
     * Places segments left to right from paddingStart, each spanning the padded height; the offset
     * stays a float and each edge is rounded on its own so rounding errors do not add up.
     */
    private fun layoutSegments(segmentWidths: Map<PearlCordSegmentView, Float>) {
        var horizontalOffset = paddingStart.toFloat()

        segmentWidths.forEach { (child, childWidth) ->
            child.layout(
                horizontalOffset.roundToInt(),
                paddingTop,
                (horizontalOffset + childWidth).roundToInt(),
                height - paddingBottom
            )
            horizontalOffset += childWidth + segmentSpacing
        }
    }

    /**
     * Finds the segment the pearl belongs to and moves the pearl along it by elapsed time.
     */
    private fun updatePearlPosition(pearl: CurrentPositionPearlView) {
        if (!showRealtime) return

        // Current time in seconds, compared directly with the segments' start and end times.
        val now = System.currentTimeMillis() / 1000
        var segmentData: PearlSegmentData? = null
        var currentPearlSegment: PearlCordSegmentView? = null
        // Takes the segment running now or the next upcoming one; a flagged segment is kept otherwise
        for ((index, segment) in this.segmentData.withIndex()) {
            // A segment flagged as current is taken, but a later time-based match in the same loop
            // replaces it.
            if (segment.isCurrent) {
                currentPearlSegment = segmentViews[index]
                segmentData = segment
            }
            // Before a segment's start: an upcoming segment after the first is taken, and progress
            // later clamps to 0 so the pearl waits at its start; before the first segment only a
            // flag on it can select anything.
            if (now < segment.startTime) {
                if (index > 0) {
                    currentPearlSegment = segmentViews[index]
                    segmentData = segment
                }
                break
            }
            // Inside a segment's time span: e.g. segments 0–10 and 11–16 with now 13 selects the
            // second.
            if (now <= segment.endTime) {
                currentPearlSegment = segmentViews[index]
                segmentData = segment
                break
            }
        }

        val isLast = currentPearlSegment == segmentViews.last()
        // With no matching segment the pearl is hidden and the offset reset, so dispatchDraw draws
        // without the tinted split.
        if (segmentData == null || currentPearlSegment == null) {
            pearlOffset = 0f
            pearl.visibility = GONE
            return
        }

        // Elapsed seconds, clamped at 0 for segments that have not started; progress is capped at
        // 1, pending segments stay at 0 and zero-duration ones count as finished.
        val timeOnTrack = max(0, now - segmentData.startTime)
        val progress = when {
            segmentData.isPending -> 0f
            segmentData.duration > 0L -> min(1f, timeOnTrack.toFloat() / segmentData.duration)
            else -> 1f
        }

        // On the last segment the whole pearl must fit inside; elsewhere only half of it, so the
        // pearl center can reach the segment's end.
        val pearlWidth = if (isLast) pearlSizeLarge else pearlSizeLarge / 2f
        val maxPearlOffset = max(0f, currentPearlSegment.width - pearlWidth)
        val currentPearlOffset = currentPearlSegment.left.toFloat()
        val nextPearlOffset = currentPearlOffset + maxPearlOffset

        // E.g. left 100, width 200, pearl 24 on a middle segment: max offset 188, progress 0.4
        // gives 175.2.
        pearlOffset = currentPearlOffset + (maxPearlOffset * progress)

        pearl.visibility = VISIBLE
        pearl.layout(
            pearlOffset.toInt(),
            paddingTop,
            (pearlOffset + pearlSizeLarge).toInt(),
            height - paddingBottom
        )

        // When the pearl sits at the end of a non-last segment, a 200 ms animation carries it
        // across the gap towards the next segment.
        if (pearlOffset.toInt() == nextPearlOffset.toInt() && !isLast) {
            ValueAnimator.ofFloat(pearlOffset, nextPearlOffset + segmentSpacing + pearlSizeLarge / 2f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
                addUpdateListener {
                    updatePearlOnAnimation(this@PearlCordView, pearl, it)
                }
                start()
            }
        }
    }

    /**
     * The pearl is only created while attached, because onAttachedToWindow calls this again. The
     * timer runs off the main thread, so it posts a layout request to the pearl's thread. That
     * request reaches this view and re-runs onLayout; the first run has no delay.
     */
    private fun startRealtime() {
        if (!showRealtime || !isAttachedToWindow) {
            return
        }

        currentPositionPearl = CurrentPositionPearlView(context).apply {
            this@PearlCordView.addView(this)
        }

        realtimeTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    currentPositionPearl?.let { it.post(RequestLayoutTask(it)) }
                }
            }, 0, realtimeUpdateInterval)
        }
    }

    /**
     * Stopping before each start keeps at most one timer and one pearl alive.
     */
    private fun stopRealtime() {
        realtimeTimer?.cancel()
        removeView(currentPositionPearl)
        currentPositionPearl = null
    }

    private fun refreshRealtime() {
        stopRealtime()
        startRealtime()
    }

    /**
     * Clears both the view list and the children before adding fresh segment views, whose position
     * follows their index.
     */
    private fun rebuildSegments() {
        segmentViews.clear()
        removeAllViews()
        segmentData.forEachIndexed { index, segment ->
            val view = PearlCordSegmentView(context).apply {
                orientation = true
                val segmentPosition = when {
                    segmentData.size == 1 -> SegmentPosition.SINGLE
                    index == 0 -> SegmentPosition.FIRST
                    index == segmentData.lastIndex -> SegmentPosition.LAST
                    else -> SegmentPosition.MIDDLE
                }
                options = PearlCordOptions.create(
                    position = segmentPosition,
                    segmentInfo = segment.state,
                    loading = false
                )
            }
            segmentViews.add(view)
            addView(view)
        }
    }

    /**
     * Only these two child types may be added to this view.
     */
    override fun addView(child: View, index: Int, params: LayoutParams) {
        require(child is PearlCordSegmentView || child is CurrentPositionPearlView) {
            "Child view must be an instance of PearlCordSegmentView or CurrentPositionPearlView"
        }
        super.addView(child, index, params)
    }

    /**
     * While a pearl is placed, the segments are drawn twice. Left of the pearl center they go into
     * a layer composited through the tinting paint, and right of it into a plain layer. The pearl
     * is drawn last so it sits on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (showRealtime && pearlOffset > 0) {
            val currentPearlCenter = pearlOffset + pearlSizeLarge / 2f
            canvas.saveLayer(RectF(0.0f, 0.0f, currentPearlCenter, height.toFloat()), paint)
            segmentViews.forEach { child -> drawChild(canvas, child, this.drawingTime) }
            canvas.restore()
            canvas.saveLayer(
                RectF(
                    currentPearlCenter,
                    0.0f,
                    width.toFloat(),
                    height.toFloat()
                ), null
            )
            segmentViews.forEach { child -> drawChild(canvas, child, this.drawingTime) }
            canvas.restore()
            drawChild(canvas, currentPositionPearl!!, this.drawingTime)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer only runs while the view is attached, so a detached view schedules no layout
        // requests.
        startRealtime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRealtime()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (segmentData.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Desired size is the minimum required width and one large pearl's height, both plus
            // padding, resolved against the measure spec through SizeResolver.
            val width: Float = minimumRequiredWidth + suggestedMinimumWidth + paddingStart + paddingEnd
            val dHeight = pearlSizeLarge + suggestedMinimumHeight + paddingBottom + paddingTop

            val measuredWidth = SizeResolver.resolveSize(width.toInt(), widthMeasureSpec)
            val measuredHeight = SizeResolver.resolveSize(dHeight.toInt(), heightMeasureSpec)

            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    /**
     * Segments must be laid out before the pearl, because updatePearlPosition reads the chosen
     * segment's left and width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (segmentViews.isEmpty()) {
            return
        }

        val segmentWidths = computeSegmentWidths()
        layoutSegments(segmentWidths)
        currentPositionPearl?.let { updatePearlPosition(it) }
    }

    /**
     * Posted from the timer thread so that requestLayout runs on the pearl's own thread.
     */
    private class RequestLayoutTask(private val pearl: CurrentPositionPearlView) : Runnable {
        override fun run() {
            pearl.requestLayout()
        }
    }

    companion object {

        /**
         * Called on every animation frame: it writes pearlOffset so the tinted split in
         * dispatchDraw follows the pearl, then lays the pearl out at the animated position.
         */
        private fun updatePearlOnAnimation(
            view: PearlCordView,
            pearl: CurrentPositionPearlView,
            valueAnimator: ValueAnimator
        ) {
            (valueAnimator.animatedValue as Float).apply {
                view.pearlOffset = this

                pearl.layout(
                    this.toInt(),
                    view.paddingTop,
                    (this + view.pearlSizeLarge).toInt(),
                    view.height - view.paddingBottom
                )
            }
        }

    }
}
