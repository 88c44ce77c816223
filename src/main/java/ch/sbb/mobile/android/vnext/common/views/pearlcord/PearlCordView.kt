/*
 * Lays out and draws a horizontal row of pearls joined by cord segments, with an optional live
 * indicator that moves along the cord in progress. setItems rebuilds the children as pearl, cord,
 * pearl, …, pearl. onMeasure sizes the row from the minimum widths. onLayout splits the free width
 * between cords in proportion to their durations, places each child left to right, and computes
 * liveBubbleX from the current time. dispatchDraw uses liveBubbleX to gray the parts to its left.
 * With showRealtime, a job started on attach calls requestLayout once per second so the position
 * is recomputed, and detaching cancels it.
 */
package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.Assertions
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils
import com.cyletec.ErrorReporter2
import com.cyletec.LiveIndicatorView
import com.cyletec.Log2
import com.cyletec.Logger2
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.cyletec.launchPeriodically
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PearlCordView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0, 0) {

    /**
     * Shared color values; DEFAULT_COLOR is the same value as blackOrWhiteColor, and redColor is
     * the crossColor that PearlOptions' short constructor fills in.
     */
    companion object {
        @JvmField
        val graniteColor = ColorResources2.granite_or_graphite
        @JvmField
        val redColor = ColorResources2.red
        @JvmField
        val blackOrWhiteColor = ColorResources2.black_or_white
        @JvmField
        val DEFAULT_COLOR = blackOrWhiteColor
    }

    /**
     * Sizes are converted from dp once per instance. The pearl widths are the horizontal room a
     * pearl takes in the row, while pearlHeight is both the row height and the side of the square
     * each pearl view is laid out in.
     */
    private val itemGap = DisplayUtils.dpToPx(2, context)
    private val pearlHeight = DisplayUtils.dpToPx(20, context)
    private val largePearlWidth = DisplayUtils.dpToPx(10, context)
    private val liveBubbleSize = DisplayUtils.dpToPx(16, context)
    private val segmentBaseWidth = DisplayUtils.dpToPx(3, context)
    private val smallPearlWidth = DisplayUtils.dpToPx(8, context)
    /**
     * Half of 2 dp: each cord view reaches this far past its content, under the following pearl,
     * which is drawn on top.
     */
    private val cordEndSpacing = DisplayUtils.dpToPx(2, context) / 2f
    private val cordViews = arrayListOf<CordView>()
    private val pearlViews = arrayListOf<PearlView>()
    /**
     * Both flags are read once from XML attributes in init; liveBubbleView is non-null exactly
     * when showRealtime is true.
     */
    private val showRealtime: Boolean
    private val grayOnCompletion: Boolean
    private val liveBubbleView: LiveIndicatorView?

    var showLiveBubble: Boolean
        get() = liveBubbleView?.live ?: false
        set(value) {
            liveBubbleView?.live = value
        }
    /**
     * Optional clock in milliseconds for the live position; when null, onLayout falls back to
     * System.currentTimeMillis.
     */
    var timeProvider: (() -> Long)? = null

    /**
     * Sum of all cord durations, clamped to at least 1 in setItems so the proportional split in
     * onLayout never divides by zero.
     */
    private var totalDuration = 0L
    private var cordItems: List<CordOptions> = emptyList()
    private var pearlItems: List<PearlOptions> = emptyList()
    private val cordViewsByOptions = mutableMapOf<CordOptions, CordView>()
    private val pearlViewsByOptions = mutableMapOf<PearlOptions, PearlView>()
    private var liveJob: Job? = null
    /**
     * Live point in this view's coordinates, written by onLayout and read by dispatchDraw; at 0 no
     * pearl centre lies to its left, so no pearl is grayed.
     */
    private var liveBubbleX: Float = 0.0f

    /**
     * Smallest usable row width: one base width per cord, one itemGap between neighbouring cords,
     * and each pearl's width. Example at 1 px per dp with pearls large, small, large: 3*2 + 1*2 +
     * (10+8+10) = 36.
     */
    private val minimumRequiredLength: Float
        get() =
            (segmentBaseWidth * cordItems.size) + (max(cordItems.size - 1, 0) * itemGap) + requiredLengthForPearls

    private val requiredLengthForPearls: Float
        get() = pearlItems.sumOf { (if (it.isLarge) largePearlWidth else smallPearlWidth).toDouble() }.toFloat()

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.PearlCordView, 0, 0)
        showRealtime = typedArray.getBoolean(AttrIds.PearlCordView_showRealtime, false)
        grayOnCompletion = typedArray.getBoolean(AttrIds.PearlCordView_grayOnCompletion, false)
        typedArray.recycle()
        liveBubbleView = if (showRealtime) {
            LiveIndicatorView(context).also { addView(it) }
        } else null
        // In the layout editor a sample of three pearls and two cords is set so the view has
        // something to render.
        if (isInEditMode) {
            setItems(
                pearlItems = listOf(
                    PearlOptions(true, blackOrWhiteColor, true, false, false),
                    PearlOptions(false, blackOrWhiteColor, false, false, false),
                    PearlOptions(true, blackOrWhiteColor, true, false, false)
                ),
                cordItems = listOf(
                    CordOptions(false, blackOrWhiteColor, false, 0L, 10L, false),
                    CordOptions(false, blackOrWhiteColor, false, 10L, 30L, false)
                )
            )
        }
    }

    /**
     * Only the three child types this view draws are accepted; anything else is reported through
     * ErrorReporter2 instead of being passed to super.addView.
     */
    override fun addView(child: View?, index: Int, params: LayoutParams?) {
        when (child) {
            is PearlView -> super.addView(child, index, params)
            is CordView -> super.addView(child, index, params)
            is LiveIndicatorView -> super.addView(child, index, params)
            else -> ErrorReporter2.illegalState("Child view must be an instance of PearlView, CordView or CurrentPositionPearlView")
        }
    }

    /**
     * Minimum width a cord segment may shrink to, including room for the pearls it owns. The first
     * segment also covers its large start pearl. The last segment covers its start pearl and the
     * large end pearl, and a single segment covers both ends. At 1 px per dp: first 13, middle 11,
     * last or only 23.
     */
    private fun getSegmentWidth(index: Int): Float {
        return when {
            cordItems.size == 1 -> largePearlWidth * 2 + segmentBaseWidth
            index == 0 -> largePearlWidth + segmentBaseWidth
            index == cordItems.lastIndex -> largePearlWidth * 2 + segmentBaseWidth
            else -> segmentBaseWidth + smallPearlWidth
        }
    }

    fun setItems(
        pearlItems: List<PearlOptions>,
        cordItems: List<CordOptions>,
    ) {
        // pearlItems must hold exactly one more entry than cordItems. On a mismatch nothing is
        // stored, so the existing child views, lists and totalDuration stay together.
        if (pearlItems.size - 1 != cordItems.size) {
            Log2.error("Size of pearlItems (${pearlItems.size} provided) must be exactly one more than the size of cordItems (${cordItems.size} provided)")
            return
        }
        // onMeasure and onLayout read these lists by index alongside pearlViews and cordViews, so
        // the item lists and the view lists are replaced together here.
        this.pearlItems = pearlItems
        this.cordItems = cordItems
        this.totalDuration =
            cordItems.sumOf { it.duration }.run { if (this < 1L) 1L else this }
        // Old children are removed before new ones are added, so the view lists hold only views
        // for the current items.
        cordViews.forEach(this::removeView)
        cordViews.clear()
        pearlViews.forEach(this::removeView)
        pearlViews.clear()

        // Children are added interleaved as pearl, cord, pearl, cord, …; the final pearl is added
        // after the loop, giving pearlViews one more entry than cordViews.
        var index = 0
        while (index <= cordItems.lastIndex) {
            val pearlItem = pearlItems[index]
            val pearlView = PearlView(context)
            pearlView.setOptions(pearlItem)
            addView(pearlView)
            pearlViews.add(pearlView)
            pearlViewsByOptions[pearlItem] = pearlView

            val cordOption = cordItems[index]
            val cordView = CordView(context)
            cordView.options = cordOption
            // Every cord is horizontal and starts at its own left edge; endSpacing lets it run
            // slightly past its content into the next pearl's area.
            cordView.isHorizontal = true
            cordView.endSpacing = cordEndSpacing
            cordView.startSpacing = 0f
            cordViews.add(cordView)
            addView(cordView)
            cordViewsByOptions[cordOption] = cordView
            index++
        }
        val pearlItem = pearlItems.last()
        val pearlView = PearlView(context)
        pearlView.setOptions(pearlItem)
        addView(pearlView)
        pearlViews.add(pearlView)
        pearlViewsByOptions[pearlItem] = pearlView
    }

    /**
     * Children are drawn by hand: all cords first, then all pearls, then the indicator, so pearls
     * paint over the cord ends beneath them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (showRealtime) {
            cordViews.forEachIndexed { index, it ->
                if (cordItems[index].isRealtimeSuppressed) {
                    it.grayUntil = 0f
                } else {
                    val grayUntil = liveBubbleX

                    // grayUntil is in the cord's own coordinates, so the live x is shifted by the
                    // cord's left edge; for example, liveBubbleX 150 and left 100 give grayUntil
                    // 50.
                    val resultX = grayUntil - it.left
                    it.grayUntil = resultX
                }

                drawChild(canvas, it, drawingTime)
            }

            pearlViews.forEachIndexed { index, pearlView ->
                if (pearlItems[index].isRealtimeSuppressed) {
                    pearlView.setGray(false)
                } else {
                    val center = (pearlView.left + pearlView.right) / 2f
                    // A pearl turns gray once its centre lies left of the live point;
                    // realtime-suppressed pearls are set to not gray.
                    pearlView.setGray(center < liveBubbleX)
                }
                drawChild(canvas, pearlView, drawingTime)
            }
            // The indicator is drawn only while onLayout has left it VISIBLE; the elvis to Unit
            // just gives the expression a value.
            liveBubbleView
                ?.takeIf { it.visibility == VISIBLE }
                ?.also { liveBubbleView -> drawChild(canvas, liveBubbleView, drawingTime) }
                ?: Unit
        } else {
            // Without realtime no gray state is set, and no indicator child exists.
            cordViews.forEach { drawChild(canvas, it, drawingTime) }
            pearlViews.forEach { drawChild(canvas, it, drawingTime) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showRealtime) {
            // Ticking needs a view-tree lifecycle owner; without one, the live position is only
            // recomputed on layouts triggered elsewhere.
            val lifecycleOwner = findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                // Every 1000 ms onTick requests a new layout, and onLayout is where the indicator
                // is moved.
                liveJob = lifecycleOwner.lifecycleScope.launchPeriodically(periodMillis = 1000L) { onTick() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the periodic ticks; a later attach launches a new job.
        liveJob?.cancel(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without items there is no minimum length to report, so the default measurement is used.
        if (cordItems.isEmpty() || pearlItems.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val desiredWidth =
            (suggestedMinimumWidth + minimumRequiredLength + paddingStart + paddingEnd).toInt()

        // Width follows the usual spec rules: for example, a desired width of 36 against AT_MOST
        // 200 gives 36, against EXACTLY 200 gives 200, and UNSPECIFIED gives 36.
        val width = run {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)

            when (widthMode) {
                MeasureSpec.EXACTLY -> widthSize
                MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
                else -> desiredWidth
            }
        }

        // Height is one pearl height plus padding; pearls and cords are laid out from top 0 with
        // pearlHeight.
        val desiredHeight =
            (suggestedMinimumHeight + pearlHeight + paddingBottom + paddingTop).toInt()

        val height = run {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            when (heightMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
                else -> desiredHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (pearlItems.isEmpty() || cordItems.isEmpty()) {
            return
        }
        val actualSegmentWidths: Map<CordOptions, Float> = if (cordItems.isEmpty()) {
            emptyMap()
        } else {
            // The free width inside the padding, minus one itemGap between each pair of cords, is
            // what the segments share.
            val enabledWidth = width - paddingStart - paddingEnd.toFloat()
            val availableSpaceForSegments =
                enabledWidth - (itemGap * (cordItems.size - 1).toFloat())

            val minimumRequiredLength = minimumRequiredLength
            // A lone cord takes all the free space, without any minimum check.
            if (cordItems.size == 1) {
                mapOf(cordItems.first() to availableSpaceForSegments)
            } else {
                // each entry: whether the segment was inflated to its minimum width, and its width
                val desiredSegmentWidthInflated = mutableListOf<Pair<Boolean, Float>>()
                var cumulativeNonInflatedDuration = 0L
                var inflatedSpace = 0f
                // First pass: each segment gets width in proportion to its duration. Any segment
                // below its getSegmentWidth minimum is raised to that minimum, and its width and
                // duration are then kept out of later redistribution.
                cordItems.forEachIndexed { index, cordOption ->
                    val desiredSegmentWidth =
                        cordOption.duration.toFloat() / totalDuration * availableSpaceForSegments
                    val segmentWidthForCurrentCord = getSegmentWidth(index)
                    if (desiredSegmentWidth < segmentWidthForCurrentCord) {
                        inflatedSpace += segmentWidthForCurrentCord
                        desiredSegmentWidthInflated.add(true to segmentWidthForCurrentCord)
                    } else {
                        cumulativeNonInflatedDuration += cordOption.duration
                        desiredSegmentWidthInflated.add(false to desiredSegmentWidth)
                    }
                }

                // Redistribution runs only when the row fits its minimum; otherwise the first-pass
                // widths are used and may add up to more than the free space.
                if (enabledWidth >= minimumRequiredLength) {
                    // Example at 1 px per dp with 300 px free and durations 2 and 298: pass one
                    // gives 13 (inflated from 2) and 298, sum 311. The loop then gives the second
                    // segment 298/298*(300-13) = 287, sum 300, so it stops.
                    var actualSegmentWidthSum = desiredSegmentWidthInflated
                        .map { it.second }
                        .fold(0f) { acc, f -> acc + f }
                    // done once the segment widths are within 1 px of the available space
                    while (abs(actualSegmentWidthSum - availableSpaceForSegments) > 1f) {
                        val availableSpaceForNonInflatedSegments = availableSpaceForSegments - inflatedSpace

                        cordItems.forEachIndexed { index, cordOption ->
                            // if we already inflated this one skip
                            if (desiredSegmentWidthInflated[index].first) {
                                return@forEachIndexed
                            }
                            // If every segment is inflated, no duration is left to share; this
                            // bare return leaves onLayout itself, so no child is positioned in
                            // this pass.
                            if (cumulativeNonInflatedDuration <= 0L) {
                                Logger2.error(
                                    "cumulativeNonInflatedDuration is <= 0 (",
                                    ")",
                                    cumulativeNonInflatedDuration
                                )
                                return
                            }

                            // The remaining space is split only among non-inflated segments, by
                            // their share of the remaining duration. A segment newly pushed below
                            // its minimum is inflated and drops out of the following rounds.
                            val desiredSegmentWidth = cordOption.duration.toFloat() /
                                cumulativeNonInflatedDuration * availableSpaceForNonInflatedSegments
                            val segmentWidthForCurrentCord = getSegmentWidth(index)

                            when {
                                desiredSegmentWidth < segmentWidthForCurrentCord -> {
                                    inflatedSpace += segmentWidthForCurrentCord
                                    cumulativeNonInflatedDuration -= cordOption.duration
                                    desiredSegmentWidthInflated[index] =
                                        true to segmentWidthForCurrentCord
                                }
                                else -> {
                                    desiredSegmentWidthInflated[index] = false to desiredSegmentWidth
                                }
                            }
                        }
                        val previousSegmentWidthSum = actualSegmentWidthSum
                        actualSegmentWidthSum = desiredSegmentWidthInflated
                            .map { it.second }
                            .fold(0f) { acc, f -> acc + f }
                        if (actualSegmentWidthSum == previousSegmentWidthSum) {
                            // widths no longer change: add the remaining difference to the first segment
                            val missingDistance: Float =
                                availableSpaceForSegments - actualSegmentWidthSum
                            desiredSegmentWidthInflated[0] =
                                true to (desiredSegmentWidthInflated[0].second + missingDistance)
                            break
                        }
                    }
                }

                // The result is keyed by CordOptions, and the placing loop below looks each width
                // up again by its cord.
                cordItems
                    .zip(desiredSegmentWidthInflated) { cordOption, entry -> cordOption to entry.second }
                    .toMap()
            }
        }

        // Children are placed left to right from paddingStart; each cord's segment width includes
        // its start pearl, so that pearl's width is subtracted to get the visible cord length.
        var xStartOffset = paddingStart.toFloat()
        cordItems.forEachIndexed { index, cordOption ->
            val isLargePearl = pearlItems[index].isLarge
            val pearlWidth = if (isLargePearl) largePearlWidth else smallPearlWidth
            val pearlHalfWidth = pearlWidth / 2f
            val pearlCenterX = xStartOffset + pearlHalfWidth
            val pearlView = pearlViews[index]
            // A pearl view is a pearlHeight square centred on its slot, so it is wider than the
            // slot and overlaps the cords beside it.
            pearlView.layout(
                (pearlCenterX - pearlHeight / 2f).roundToInt(),
                0,
                (pearlCenterX + pearlHeight / 2f).roundToInt(),
                pearlHeight.roundToInt()
            )

            xStartOffset = pearlCenterX + pearlHalfWidth

            val cordSegmentSize = actualSegmentWidths[cordOption] ?: 0f
            val isLast = index == cordItems.lastIndex
            // The last segment also covers the large end pearl, so that width comes off too.
            // Example: a first segment of 100 px after a 10 px pearl starting at x 0 gives content
            // 90, a cord from 6 to 101 with 1 px endSpacing, and the next pearl slot starting at
            // 102.
            val contentWidth =
                (cordSegmentSize - pearlWidth - if (isLast) largePearlWidth else 0f)

            // The cord starts half a small pearl width left of the pearl's edge, so it begins
            // under the pearl.
            cordViews[index].layout(
                (xStartOffset - (smallPearlWidth / 2f)).roundToInt(),
                0,
                (xStartOffset + contentWidth + cordEndSpacing).roundToInt(),
                pearlHeight.roundToInt()
            )
            xStartOffset += contentWidth + if (isLast) 0f else itemGap
        }

        // This holds half the last pearl's width, so the end pearl is centred that far after the
        // last cord.
        val lastPearlWidth =
            if (pearlItems.last().isLarge) largePearlWidth / 2f else smallPearlWidth / 2f
        val pearlCenterX = xStartOffset + lastPearlWidth
        pearlViews.last().layout(
            (pearlCenterX - pearlHeight / 2f).roundToInt(),
            0,
            (pearlCenterX + pearlHeight / 2f).roundToInt(),
            pearlHeight.roundToInt()
        )

        liveBubbleView?.also { liveBubbleView ->
            if (!showRealtime) {
                liveBubbleView.visibility = GONE
                return
            }
            // Timestamps on CordOptions are compared in whole seconds, so the millisecond clock is
            // divided by 1000.
            val currentTimestampMillis = timeProvider?.invoke() ?: System.currentTimeMillis()
            val currentTimestamp = currentTimestampMillis / 1000

            var activeCord = -1
            var activeCordOption: CordOptions? = null
            // The active cord is the first one whose arrival has not passed. Between two cords,
            // that is the later one, which then puts the indicator at its start pearl because
            // elapsed time is clamped to 0.
            for ((index, cordOption) in cordItems.withIndex()) {
                if (currentTimestamp < cordOption.departureTimestamp && index == 0) {
                    // the first cord has not begun yet
                    liveBubbleView.visibility = GONE
                    liveBubbleX = 0f
                    return
                }
                if (currentTimestamp <= cordOption.arrivalTimestamp) {
                    activeCord = index
                    activeCordOption = cordOption
                    break
                }
            }

            // currentTimestamp is after the last cord
            if (activeCord == -1) {
                liveBubbleView.visibility = GONE
                // With grayOnCompletion, the live point moves to the last pearl's right edge, so
                // each pearl centre lies left of it; otherwise it returns to 0.
                if (grayOnCompletion) {
                    liveBubbleX = pearlViews.last().right.toFloat()
                } else {
                    liveBubbleX = 0f
                }
                return
            }
            if (activeCordOption == null || activeCordOption.isRealtimeSuppressed) {
                liveBubbleView.visibility = GONE
                liveBubbleX = 0f
                return
            }

            val view = pearlViews.getOrNull(activeCord)
            val viewNext = pearlViews.getOrNull(activeCord + 1)
            if (view == null || viewNext == null) {
                liveBubbleView.visibility = GONE
                liveBubbleX = 0f
                return
            }
            // For a dashed cord the indicator is hidden, and the live point is set to the start
            // pearl's left edge, so that pearl's centre stays right of it.
            if (activeCordOption.isDashed) {
                liveBubbleX = view.left.toFloat()
                liveBubbleView.visibility = GONE
                return
            }

            // The indicator moves linearly between the centres of the active cord's two pearls.
            // Example: centres 10 and 110, duration 600 and 150 elapsed give ratio 0.25 and
            // liveBubbleX 35.
            val currentCenter = (view.left + view.right) / 2
            val nextCenter = (viewNext.left + viewNext.right) / 2
            val difference = nextCenter - currentCenter
            val totalDuration = activeCordOption.duration.coerceAtLeast(0L)
            val currentElapsedDuration =
                (currentTimestamp - activeCordOption.departureTimestamp).coerceAtLeast(0L)

            // A zero-length cord keeps the indicator on its start pearl instead of dividing by
            // zero.
            val liveRatio = when (totalDuration) {
                0L -> 0.0f
                else -> currentElapsedDuration.toFloat() / totalDuration
            }
            liveBubbleX = currentCenter + (difference * liveRatio)
            liveBubbleView.visibility = VISIBLE
            // The indicator is laid out as a liveBubbleSize square centred on liveBubbleX and the
            // view's vertical middle.
            liveBubbleView.layout(
                (liveBubbleX - (liveBubbleSize / 2f)).roundToInt(),
                ((height / 2) - (liveBubbleSize / 2)).roundToInt(),
                (liveBubbleX + (liveBubbleSize / 2f)).roundToInt(),
                ((height / 2) + (liveBubbleSize / 2)).roundToInt()
            )
        }
    }

    /**
     * Only requests layout; the live position itself is computed in onLayout.
     */
    private fun onTick() {
        requestLayout()
    }
}
