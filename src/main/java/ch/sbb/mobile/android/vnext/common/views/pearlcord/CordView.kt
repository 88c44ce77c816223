package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import com.cyletec.toPixels
import kotlin.math.max
import kotlin.math.min

/**
 * A simple pearl cord with two stroke widths, two line styles and two colors.
 */
class CordView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    constructor(context: Context) : this(context, null)

    /**
     * The distance from the start in pixels at which to begin drawing the cord.
     */
    var startSpacing: Float = 0f
        set(value) {
            field = value
            // The endpoints and the split point both depend on the spacing, so both are recomputed
            // before redrawing.
            updateGeometry()
            invalidate()
        }

    /**
     * The distance from the end in pixels at which to stop drawing the cord.
     */
    var endSpacing: Float = 0f
        set(value) {
            field = value
            updateGeometry()
            invalidate()
        }

    /**
     * The length until which the cord should be drawn gray, then drawn in the standard color.
     */
    var grayUntil: Float = 0f
        set(value) {
            field = value
            // Only the split point depends on grayUntil; the endpoints and paints stay as they
            // are.
            updateSplitPoint()
            invalidate()
        }

    /**
     * The gray length, limited to the cord's length.
     */
    var filledLength: Float = 0f

    /**
     * If true, horizontal instead of vertical painting is used.
     */
    var isHorizontal: Boolean = true
        set(value) {
            field = value
            updateGeometry()
            invalidate()
        }

    /**
     * A set of options describing how to render the cord, or null if nothing should be rendered.
     */
    var options: CordOptions? = null
        set(value) {
            field = value

            if (field != null) {
                // The color is a resource id, so it is resolved here. Only the non-gray paints
                // take it, and the gray paints keep the theme gray.
                val color = context.getColor(value!!.color)

                solidPaint.color = color
                thinSolidPaint.color = color

                dashedPaint.color = color
                thinDashedPaint.color = color
            }

            updateGeometry()
            invalidate()
        }

    // All paints the cord can be drawn with
    private val solidPaint: Paint
    private val dashedPaint: Paint
    private val solidGrayPaint: Paint
    private val dashedGrayPaint: Paint
    private val thinSolidPaint: Paint
    private val thinDashedPaint: Paint
    private val thinSolidGrayPaint: Paint
    private val thinDashedGrayPaint: Paint

    // Paints currently used for drawing the cord
    private var remainingPaint: Paint
    private var completedPaint: Paint

    private val path = Path()

    private var startX = 0f
    private var startY = 0f

    private var pivotX = 0f
    private var pivotY = 0f

    private var endX = 0f
    private var endY = 0f

    private var length = 0f

    init {
        val blackColor = context.getColor(ColorResources2.black_or_white)
        val grayColor = context.getColor(ColorResources2.granite_or_graphite)

        val solidStrokeWidth = 2.toPixels(context)
        val thinSolidStrokeWidth = 1.toPixels(context)

        val dashGapWidth = 4.toPixels(context)

        // Initialize all the paints
        solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = blackColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = solidStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        dashedPaint = Paint(solidPaint).apply {
            style = Paint.Style.STROKE
            // Dash and gap have equal length; STROKE is used so the dash effect applies to the
            // outline.
            pathEffect = DashPathEffect(floatArrayOf(dashGapWidth, dashGapWidth), 0f)
        }

        solidGrayPaint = Paint(solidPaint).apply {
            color = grayColor
        }

        dashedGrayPaint = Paint(dashedPaint).apply {
            color = grayColor
        }

        // The thin variants are copies, so they differ from their originals only in stroke width.
        thinSolidPaint = Paint(solidPaint).apply {
            strokeWidth = thinSolidStrokeWidth
        }
        thinDashedPaint = Paint(dashedPaint).apply {
            strokeWidth = thinSolidStrokeWidth
        }

        thinSolidGrayPaint = Paint(thinSolidPaint).apply {
            color = grayColor
        }

        thinDashedGrayPaint = Paint(thinDashedPaint).apply {
            color = grayColor
        }

        // These are placeholders until updateGeometry assigns one of the eight configured paints.
        remainingPaint = Paint()
        completedPaint = Paint()

        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.CordView,
            0, 0
        ).apply {
            // Goes through the setter, whose updateGeometry returns early because options is still
            // null here.
            isHorizontal = getBoolean(AttrIds.CordView_isHorizontal, isHorizontal)
            recycle()
        }

        // Initialize a default cord description
        if (isInEditMode) {
            // Preview-only data for the layout editor, with duration 1.
            options = CordOptions(
                isThin = false,
                isDashed = false,
                color = PearlCordView.DEFAULT_COLOR,
                departureTimestamp = 0,
                arrivalTimestamp = 1,
                isRealtimeSuppressed = false
            )
        }
    }

    private fun updateSplitPoint() {
        // Clamps to [0, length]. For example, grayUntil 150 with length 100 gives 100, and -5
        // gives 0. If the spacings exceed the view size, length is negative and this yields 0.
        this.filledLength = max(0f, min(this.grayUntil, this.length))

        // The pivot sits filledLength past startSpacing along the drawing axis and is centered on
        // the cross axis.
        pivotX = if (isHorizontal) { this.startSpacing + this.filledLength } else { width / 2f }
        pivotY = if (isHorizontal) { height / 2f } else { this.startSpacing + this.filledLength }
    }

    private fun updateGeometry() {
        // Without options nothing is recomputed and the endpoints keep their previous values.
        // Before layout, width and height are 0, so onSizeChanged calls this again once the size
        // is known.
        val options = this.options ?: return

        startX = if (isHorizontal) { startSpacing } else { width / 2f }
        startY = if (isHorizontal) { height / 2f } else { startSpacing }
        endX = if (isHorizontal) { width - endSpacing } else { width / 2f }
        endY = if (isHorizontal) { height / 2f } else { height - endSpacing }

        length = if (isHorizontal) { this.endX - this.startX } else { this.endY - this.startY }

        // Must run after length is updated, because the split point is clamped against it.
        updateSplitPoint()

        // Update the paints to reflect the new stroke width or style.
        if (options.isDashed) {
            if (options.isThin) {
                remainingPaint = thinDashedPaint
                completedPaint = thinDashedGrayPaint
            } else {
                remainingPaint = dashedPaint
                completedPaint = dashedGrayPaint
            }
        } else {
            if (options.isThin) {
                remainingPaint = thinSolidPaint
                completedPaint = thinSolidGrayPaint
            } else {
                remainingPaint = solidPaint
                completedPaint = solidGrayPaint
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Without options nothing is rendered.
        if (options == null) return

        // Draws the gray, completed part only when some length is filled.
        if (filledLength > 0) {
            // One path is shared by both segments, so it is reset before each.
            path.reset()
            path.moveTo(this.startX, this.startY)
            path.lineTo(this.pivotX, this.pivotY)
            canvas.drawPath(path, completedPaint)
        }

        // Skipped when the gray part already covers the whole cord, e.g. when grayUntil is at
        // least length.
        if (filledLength < length) {
            path.reset()
            path.moveTo(this.pivotX, this.pivotY)
            path.lineTo(this.endX, this.endY)
            canvas.drawPath(path, remainingPaint)
        }
    }

    /**
     * Measures the view from its suggested minimum size and padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Compute the baseline required width and height.
        var requiredWidth = suggestedMinimumWidth + paddingStart + paddingEnd
        var requiredHeight = suggestedMinimumHeight + paddingBottom + paddingTop

        // Fit the required width to the given width measurement spec.
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // UNSPECIFIED keeps the minimum size plus padding.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            requiredWidth = widthSpecSize
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            requiredWidth = min(requiredWidth, widthSpecSize)
        }

        // Fit the required height to the given height measurement spec.
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            requiredHeight = heightSpecSize
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            requiredHeight = min(requiredHeight, heightSpecSize)
        }

        setMeasuredDimension(requiredWidth, requiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Geometry depends on width and height, which are only final here.
        updateGeometry()
    }
}
