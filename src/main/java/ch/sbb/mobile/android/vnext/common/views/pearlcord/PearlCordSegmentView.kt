/*
 * Draws one segment of a pearl cord on a canvas: an end marker (pearl) at each end and a straight
 * cord between them, laid out along the width or the height. setOptions stores a SegmentOptions
 * model and colors the shared paints, and onDraw sends it to drawHorizontal or drawVertical. Those
 * place the start pearl at the origin edge, the end pearl at the far edge, and the cord between
 * the pearls' inner edges. The end pearl overwrites colors on the shared paints while drawing, so
 * applyColors must run before every draw. onMeasure asks for two large pearls along the axis and
 * one across it.
 */
package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.common.R
import ch.sbb.mobile.android.vnext.common.utils.ViewSizes

/*
 * A single segment of a pearl cord: an optional pearl at each end and a cord between them,
 * drawn either horizontally or vertically.
 */
class PearlCordSegmentView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOptions is called. While it is null, onDraw and applyColors do nothing,
     * so the view draws nothing.
     */
    private var options: SegmentOptions? = null

    private val activeColor = ContextCompat.getColor(context, R.color.red)
    private val inactiveColor = ContextCompat.getColor(context, R.color.black_or_white)
    private val metalColor = ContextCompat.getColor(context, R.color.metal_or_smoke)

    /**
     * Replaced in init by the isHorizontal attribute and later by setOrientation.
     */
    private var horizontal: Boolean = true

    private val pearlSizeLarge: Float = context.resources.getDimension(R.dimen.pearl_size_large)
    private val pearlSizeSmall: Float = context.resources.getDimension(R.dimen.pearl_size_small)
    private val hollowStrokeWidth: Float = context.resources.getDimension(R.dimen.pearl_hollow_stroke_width)
    private val thinHollowStrokeWidth: Float = context.resources.getDimension(R.dimen.pearl_thin_hollow_stroke_width)
    private val cordLineWidth: Float = context.resources.getDimension(R.dimen.pearl_cord_line_width)
    private val cordLineThinWidth: Float = context.resources.getDimension(R.dimen.pearl_cord_line_thin_width)
    private val cordLineDashWidth: Float = context.resources.getDimension(R.dimen.pearl_cord_line_dash_width)

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = inactiveColor
        style = Paint.Style.FILL
    }
    private val hollowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = inactiveColor
        style = Paint.Style.STROKE
        strokeWidth = hollowStrokeWidth
    }
    /**
     * The Paint copy constructor takes anti-aliasing and STROKE style from hollowPaint, so only
     * the color and width change here.
     */
    private val thinHollowPaint: Paint = Paint(hollowPaint).apply {
        color = metalColor
        strokeWidth = thinHollowStrokeWidth
    }
    private val cordPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = inactiveColor
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = cordLineWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val thinCordPaint: Paint = Paint(cordPaint).apply {
        color = metalColor
        strokeWidth = cordLineThinWidth
    }
    /**
     * Dashes and gaps are both cordLineDashWidth long. The round cap comes from cordPaint, so each
     * dash gets rounded ends.
     */
    private val dottedCordPaint: Paint = Paint(cordPaint).apply {
        color = metalColor
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(cordLineDashWidth, cordLineDashWidth), 0f)
    }
    /**
     * Inherits the dash effect from dottedCordPaint and only narrows the stroke.
     */
    private val thinDottedCordPaint: Paint = Paint(dottedCordPaint).apply {
        color = metalColor
        strokeWidth = cordLineThinWidth
    }

    /**
     * Init runs after all the property initializers above, so the paints exist when setOptions
     * calls applyColors in edit mode.
     */
    init {
        readAttributes(attrs)

        if (isInEditMode) {
            // Show something for the layout preview in the designer.
            setOptions(SegmentOptions.create(SegmentSize.SINGLE, SegmentEmphasis.NORMAL))
        }
    }

    private fun drawHorizontal(canvas: Canvas, model: SegmentOptions) {
        // The pearls and the cord sit on the vertical center line of the view.
        val y = height / 2.0f

        // Start side
        var startPearl = 0.0f
        var startX = 0.0f
        // startX is where the cord begins, just past the pearl's far edge. For example, with
        // pearlSizeLarge 16 a FILLED pearl is centered at 8 with radius 8 and the cord starts at
        // 16. NONE draws no pearl but still starts the cord at pearlSizeLarge, which leaves a gap
        // of that width.
        when (model.startStyle) {
            PearlStyle.FILLED -> {
                startPearl = pearlSizeLarge / 2
                canvas.drawCircle(startPearl, y, startPearl, fillPaint)
                startX = pearlSizeLarge
            }
            PearlStyle.HOLLOW -> {
                startPearl = pearlSizeSmall / 2
                // The radius is shrunk by half the stroke so the ring stays inside pearlSizeSmall.
                // For example, size 12 and stroke 2 give radius 5, and the stroke spans 4 to 6,
                // reaching the box edge exactly.
                canvas.drawCircle(startPearl, y, startPearl - hollowStrokeWidth / 2, hollowPaint)
                startX = pearlSizeSmall
            }
            PearlStyle.THIN_HOLLOW -> {
                startPearl = pearlSizeSmall / 2
                canvas.drawCircle(startPearl, y, startPearl - thinHollowStrokeWidth / 2, thinHollowPaint)
                startX = pearlSizeSmall
            }
            PearlStyle.NONE -> {
                startPearl = 0F
                startX = pearlSizeLarge
            }
        }
        // The start cord is a diagonal across the pearl's bounding box, from its top-left corner
        // to its bottom-right corner, in the ring paint. A FILLED pearl also uses hollowPaint.
        // NONE is skipped because startPearl is 0.
        if (model.hasStartCord && startPearl != 0f) {
            canvas.drawLine(
                    0f, y - startPearl, startPearl * 2,
                    y + startPearl,
                    if (model.startStyle == PearlStyle.THIN_HOLLOW) thinHollowPaint else hollowPaint
            )
        }

        // End side
        var endPearl = 0.0f
        var endX = 0.0f
        // The end pearl differs from the start: a HOLLOW end uses the large size. Each case
        // recolors its paint from endSelected, which overrides what applyColors set.
        when (model.endStyle) {
            PearlStyle.FILLED -> {
                endPearl = pearlSizeLarge / 2
                // This color stays on fillPaint after the draw, until applyColors sets it back at
                // the start of the next onDraw, before the start pearl is drawn.
                fillPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(width - endPearl, y, endPearl, fillPaint)
                endX = width - pearlSizeLarge
            }
            PearlStyle.HOLLOW -> {
                endPearl = pearlSizeLarge / 2
                val hollowRadius = endPearl - thinHollowStrokeWidth / 2
                hollowPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(width - endPearl, y, hollowRadius, hollowPaint)
                // A HOLLOW end takes a full large-pearl slot, so the cord stops pearlSizeLarge
                // before the right edge.
                endX = width - pearlSizeLarge
            }
            PearlStyle.THIN_HOLLOW -> {
                endPearl = pearlSizeSmall / 2
                val hollowRadius = endPearl - thinHollowStrokeWidth / 2
                thinHollowPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(width - endPearl, y, hollowRadius, thinHollowPaint)
                endX = width - pearlSizeSmall
            }
            PearlStyle.NONE -> {
                endPearl = 0F
                // With no end pearl, the cord stops half of cordLineWidth short of the edge so the
                // round cap stays inside the view. This uses that width whichever cord style is
                // drawn.
                endX = width - cordPaint.strokeWidth / 2
            }
        }
        // Mirrors the start cord: a diagonal from the top-left of the end pearl's box to the
        // view's bottom-right corner of that box.
        if (model.hasEndCord && endPearl != 0f) {
            canvas.drawLine(width - endPearl * 2, y - endPearl, width.toFloat(), y + endPearl,
                    if (model.endStyle == PearlStyle.THIN_HOLLOW) thinHollowPaint else hollowPaint)
        }

        // Middle
        val cordPaint = when (model.cordStyle) {
            CordStyle.FILLED -> cordPaint
            CordStyle.DOTTED -> dottedCordPaint
            CordStyle.THIN -> thinCordPaint
            CordStyle.THIN_DOTTED -> thinDottedCordPaint
        }
        // The cord runs along the center line from startX to endX, so its length is the view width
        // minus both pearl slots.
        val p = Path().apply {
            moveTo(startX, y)
            lineTo(endX, y)
        }
        canvas.drawPath(p, cordPaint)
    }

    private fun drawVertical(canvas: Canvas, model: SegmentOptions) {
        // Mirrors drawHorizontal with x and y swapped: the start pearl is at the top, the end
        // pearl at the bottom, and the pearls are centered on the vertical midline.
        val x = width / 2.0f

        // Start side
        var startPearl = 0.0f
        var startY = 0.0f
        when (model.startStyle) {
            PearlStyle.FILLED -> {
                startPearl = pearlSizeLarge / 2
                canvas.drawCircle(x, startPearl, startPearl, fillPaint)
                startY = pearlSizeLarge
            }
            PearlStyle.HOLLOW -> {
                startPearl = pearlSizeSmall / 2
                canvas.drawCircle(x, startPearl, startPearl - hollowStrokeWidth / 2, hollowPaint)
                startY = pearlSizeSmall
            }
            PearlStyle.THIN_HOLLOW -> {
                startPearl = pearlSizeSmall / 2
                canvas.drawCircle(x, startPearl, startPearl - thinHollowStrokeWidth / 2, thinHollowPaint)
                startY = pearlSizeSmall
            }
            PearlStyle.NONE -> {
                startPearl = 0F
                // As in the horizontal case, NONE still offsets the cord by a large pearl size
                // from the top.
                startY = pearlSizeLarge
            }
        }
        if (model.hasStartCord && startPearl != 0f) {
            canvas.drawLine(x - startPearl, 0f, x + startPearl, startPearl * 2,
                    if (model.startStyle == PearlStyle.THIN_HOLLOW) thinHollowPaint else hollowPaint)
        }

        // End side
        var endPearl = 0.0f
        var endY = 0.0f
        when (model.endStyle) {
            PearlStyle.FILLED -> {
                endPearl = pearlSizeLarge / 2
                fillPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(x, height - endPearl, endPearl, fillPaint)
                endY = height - pearlSizeLarge
            }
            PearlStyle.HOLLOW -> {
                endPearl = pearlSizeLarge / 2
                // Unlike the horizontal HOLLOW end, this radius subtracts half of
                // hollowStrokeWidth.
                val hollowRadius = endPearl - hollowStrokeWidth / 2
                hollowPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(x, height - endPearl, hollowRadius, hollowPaint)
                endY = height - pearlSizeLarge
            }
            PearlStyle.THIN_HOLLOW -> {
                endPearl = pearlSizeSmall / 2
                val hollowRadius = endPearl - thinHollowStrokeWidth / 2
                thinHollowPaint.color = if (model.endSelected) activeColor else inactiveColor
                canvas.drawCircle(x, height - endPearl, hollowRadius, thinHollowPaint)
                endY = height - pearlSizeSmall
            }
            PearlStyle.NONE -> {
                endPearl = 0F
                // Ends the cord half the base cord width above the bottom edge, keeping the round
                // cap inside the view.
                endY = height - cordPaint.strokeWidth / 2
            }
        }
        if (model.hasEndCord && endPearl != 0f) {
            canvas.drawLine(x - endPearl, height - endPearl * 2, x + endPearl, height.toFloat(),
                    if (model.endStyle == PearlStyle.THIN_HOLLOW) thinHollowPaint else hollowPaint)
        }

        // Middle
        val cordPaint = when (model.cordStyle) {
            CordStyle.FILLED -> cordPaint
            CordStyle.DOTTED -> dottedCordPaint
            CordStyle.THIN -> thinCordPaint
            CordStyle.THIN_DOTTED -> thinDottedCordPaint
        }
        val p = Path().apply {
            moveTo(x, startY)
            lineTo(x, endY)
        }
        canvas.drawPath(p, cordPaint)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Read view attributes
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.PearlCordSegmentView, 0, 0)
        // Defaults to horizontal when the attribute is missing or attrs is null.
        horizontal = ta.getBoolean(R.styleable.PearlCordSegmentView_isHorizontal, true)
        // The TypedArray is recycled only after all values are read from it.
        ta.recycle()
    }

    /**
     * Sets every paint from the model's two active flags. The end-pearl colors in the draw methods
     * are applied on top afterwards.
     */
    private fun applyColors() {
        options?.let { o ->
            // Circle elements
            if (o.pearlsActive) {
                fillPaint.color = activeColor
                hollowPaint.color = activeColor
                thinHollowPaint.color = activeColor
            } else {
                fillPaint.color = inactiveColor
                hollowPaint.color = inactiveColor
                // When inactive, the thin ring uses metalColor instead of inactiveColor. The thin
                // cords below do the same.
                thinHollowPaint.color = metalColor
            }

            // Line elements
            if (o.cordActive) {
                cordPaint.color = activeColor
                thinCordPaint.color = activeColor
                dottedCordPaint.color = activeColor
                thinDottedCordPaint.color = activeColor
            } else {
                cordPaint.color = inactiveColor
                dottedCordPaint.color = inactiveColor
                thinCordPaint.color = metalColor
                thinDottedCordPaint.color = metalColor
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        options?.let { model ->
            // The end pearl recolors the shared pearl paints, so they are reset for each draw.
            applyColors()
            // Orientation is read on each draw, so setOrientation takes effect at the next
            // invalidate.
            if (horizontal) {
                drawHorizontal(canvas, model)
            } else {
                drawVertical(canvas, model)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Twice the large pearl size along the orientation, once across it.
        val w = (if (horizontal) 2 * pearlSizeLarge else pearlSizeLarge) + suggestedMinimumWidth + paddingStart +
                paddingEnd
        val h = (if (horizontal) pearlSizeLarge else 2 * pearlSizeLarge) + suggestedMinimumHeight + paddingBottom +
                paddingTop
        // The float sizes are truncated to whole pixels before they are resolved against the
        // measure specs.
        setMeasuredDimension(ViewSizes.measureDimension(w.toInt(), widthMeasureSpec),
                ViewSizes.measureDimension(h.toInt(), heightMeasureSpec))
    }

    /**
     * Colors are applied right away, and invalidate then schedules a redraw with the new model.
     */
    fun setOptions(options: SegmentOptions) {
        this.options = options
        applyColors()
        invalidate()
    }

    /**
     * Only invalidate is called, so the size measured for the previous orientation stays until the
     * next layout pass.
     */
    fun setOrientation(horizontal: Boolean) {
        this.horizontal = horizontal
        invalidate()
    }
}
