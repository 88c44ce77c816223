/*
 * Draws one segment of a pearl-cord line: a pearl at the start, a cord, and an end shape, laid out
 * left-to-right or top-to-bottom. Callers pass a PearlCordOptions to setOptions, which recolors
 * the shared paints and then invalidates. onDraw then sends the canvas to drawHorizontal or
 * drawVertical, based on the orientation flag read from XML or set through setOrientation. Nothing
 * is drawn until options exist, except in the layout editor, which gets a default. The paints are
 * shared mutable state: updateColors writes their colors and both draw methods read them.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.pearlcord

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import util.SizeResolver
import model.CordStyle
import model.EndShape
import model.PearlShape
import model.SegmentPosition
import model.SegmentState

class PearlCordSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val accentColor = ContextCompat.getColor(context, ColorIds.red)
    private val primaryColor = ContextCompat.getColor(context, ColorIds.black_or_white)
    private val secondaryColor = ContextCompat.getColor(context, ColorIds.metal_or_smoke)
    /**
     * Property initializers and init blocks run in textual order, so this default is set first and
     * then overwritten by readAttributes in init.
     */
    private var horizontal = true
    private val largeSize = context.resources.getDimension(DimenRes.pearl_size_large)
    private val smallSize = context.resources.getDimension(DimenRes.pearl_size_small)
    private val hollowStrokeWidth = context.resources.getDimension(DimenRes.pearl_hollow_stroke_width)
    private val thinHollowStrokeWidth = context.resources.getDimension(DimenRes.pearl_thin_hollow_stroke_width)
    private val cordLineWidth = context.resources.getDimension(DimenRes.pearl_cord_line_width)
    private val cordLineThinWidth = context.resources.getDimension(DimenRes.pearl_cord_line_thin_width)
    private val cordLineDashWidth = context.resources.getDimension(DimenRes.pearl_cord_line_dash_width)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = primaryColor
        style = Paint.Style.FILL
    }

    private val hollowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = primaryColor
        style = Paint.Style.STROKE
        strokeWidth = hollowStrokeWidth
    }

    /**
     * The Paint copy constructor keeps the STROKE style and anti-aliasing of hollowPaint; only the
     * color and width change.
     */
    private val thinHollowPaint = Paint(hollowPaint).apply {
        color = secondaryColor
        strokeWidth = thinHollowStrokeWidth
    }

    private val cordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = primaryColor
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = cordLineWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val thinCordPaint = Paint(cordPaint).apply {
        color = secondaryColor
        strokeWidth = cordLineThinWidth
    }

    /**
     * The dash effect applies only to stroking, so the style becomes STROKE here. Dashes and gaps
     * both measure cordLineDashWidth, and each dash keeps the ROUND cap copied from cordPaint.
     */
    private val dottedCordPaint = Paint(cordPaint).apply {
        color = secondaryColor
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(cordLineDashWidth, cordLineDashWidth), 0f)
    }

    private val thinDottedCordPaint = Paint(dottedCordPaint).apply {
        color = secondaryColor
        strokeWidth = cordLineThinWidth
    }

    /**
     * Stays null until setOptions is called; onDraw and updateColors return early while it is
     * null.
     */
    private var options: PearlCordOptions? = null

    init {
        readAttributes(attrs)
        // Gives the layout preview something to draw, since no caller sets options there. All
        // paints are declared above, so updateColors can already use them.
        if (isInEditMode) {
            setOptions(PearlCordOptions.create(SegmentPosition.SINGLE, SegmentState.NORMAL, false))
        }
    }

    /**
     * Here x is where the cord starts, just past the pearl. For example, with largeSize 20 and
     * smallSize 12, a FILLED pearl is centered at 10 with radius 10 and the cord starts at 20,
     * while a HOLLOW pearl puts the cord start at 12.
     */
    private fun drawHorizontal(canvas: Canvas, options: PearlCordOptions) {
        val centerY = height / 2f
        var x = 0f
        var radius = 0f

        // pearl
        when (options.pearlShape) {
            // No pearl is drawn, but largeSize is still kept as space, so the cord starts where a
            // filled pearl would end. radius stays 0, which skips the highlight.
            PearlShape.NONE                -> x = largeSize
            PearlShape.FILLED              -> {
                radius = largeSize / 2
                canvas.drawCircle(radius, centerY, radius, fillPaint)
                x = largeSize
            }
            PearlShape.HOLLOW              -> {
                radius = smallSize / 2f
                // A stroke is centered on the outline, so the radius shrinks by half the stroke
                // width to keep the ring's outer edge inside the smallSize box.
                canvas.drawCircle(radius, centerY, radius - hollowStrokeWidth / 2f, hollowPaint)
                x = smallSize
            }
            PearlShape.THIN_HOLLOW         -> {
                radius = smallSize / 2f
                canvas.drawCircle(radius, centerY, radius - thinHollowStrokeWidth / 2f, thinHollowPaint)
                x = smallSize
            }
        }

        // highlight
        if (options.highlighted && radius != 0f) {
            // The highlight is a diagonal from the top-left to the bottom-right corner of the
            // pearl's bounding square. It uses the ring paint, which updateColors makes
            // accent-colored when highlighted.
            val pearlRect = RectF(0f, centerY - radius, 0f + 2 * radius, centerY + radius)
            val paint = if (options.pearlShape == PearlShape.THIN_HOLLOW) thinHollowPaint else hollowPaint
            canvas.drawLine(pearlRect.left, pearlRect.top, pearlRect.right, pearlRect.bottom, paint)
        }

        // end
        var endX = width - x
        // FILLED ends use the large radius; the THIN_HOLLOW branch replaces it with the small one.
        radius = largeSize / 2f
        when (options.endShape) {
            // A ROUND cap reaches half the stroke width past the endpoint, so stopping the line
            // that far from the edge keeps the cap from being clipped.
            EndShape.NONE         -> endX = width - cordPaint.strokeWidth / 2f
            EndShape.THIN_HOLLOW  -> {
                endX = width - smallSize
                radius = smallSize / 2f
                canvas.drawCircle(width - radius, centerY, radius - thinHollowStrokeWidth / 2f, thinHollowPaint)
            }
            EndShape.FILLED       -> {
                endX = width - largeSize
                // When highlighted, fillPaint holds the accent color, so a copy recolored to
                // primaryColor keeps the end pearl in the primary color.
                val paint = if (options.highlighted) Paint(fillPaint).apply { color = primaryColor } else fillPaint
                canvas.drawCircle(width - radius, centerY, radius, paint)
            }
        }

        // cord
        val linePaint = when (options.cordStyle) {
            CordStyle.FILLED       -> cordPaint
            CordStyle.DOTTED       -> dottedCordPaint
            CordStyle.THIN         -> thinCordPaint
            CordStyle.THIN_DOTTED  -> thinDottedCordPaint
        }

        val path = Path().apply {
            moveTo(x, centerY)
            lineTo(endX, centerY)
        }

        canvas.drawPath(path, linePaint)
    }

    /**
     * This mirrors drawHorizontal with the axes swapped: the pearl sits at the top, the end shape
     * at the bottom, and y is the cord's start below the pearl.
     */
    private fun drawVertical(canvas: Canvas, options: PearlCordOptions) {
        val centerX = width / 2f
        var y = 0f
        var radius = 0f

        // pearl
        when (options.pearlShape) {
            PearlShape.NONE                -> y = largeSize
            PearlShape.FILLED              -> {
                radius = largeSize / 2
                canvas.drawCircle(centerX, radius, radius, fillPaint)
                y = largeSize
            }
            PearlShape.HOLLOW              -> {
                radius = smallSize / 2f
                canvas.drawCircle(centerX, radius, radius - hollowStrokeWidth / 2f, hollowPaint)
                y = smallSize
            }
            PearlShape.THIN_HOLLOW         -> {
                radius = smallSize / 2f
                canvas.drawCircle(centerX, radius, radius - thinHollowStrokeWidth / 2f, thinHollowPaint)
                y = smallSize
            }
        }

        // highlight
        if (options.highlighted && radius != 0f) {
            // The same corner-to-corner diagonal across the pearl's bounding square, in vertical
            // coordinates.
            val pearlRect = RectF(centerX - radius, 0f, centerX + radius, 0f + 2 * radius)
            val paint = if (options.pearlShape == PearlShape.THIN_HOLLOW) thinHollowPaint else hollowPaint
            canvas.drawLine(pearlRect.left, pearlRect.top, pearlRect.right, pearlRect.bottom, paint)
        }

        // end
        var endY = height - y
        radius = largeSize / 2f
        when (options.endShape) {
            EndShape.NONE -> {
                // As in the horizontal case, half the stroke width is left free for the round cap.
                endY = height - cordPaint.strokeWidth / 2f
            }
            EndShape.THIN_HOLLOW -> {
                endY = height - smallSize
                radius = smallSize / 2f
                canvas.drawCircle(centerX, height - radius, radius - thinHollowStrokeWidth / 2f, thinHollowPaint)
            }
            EndShape.FILLED -> {
                endY = height - largeSize
                val paint = if (options.highlighted) Paint(fillPaint).apply { color = primaryColor } else fillPaint
                canvas.drawCircle(centerX, height - radius, radius, paint)
            }
        }

        // cord
        val linePaint = when (options.cordStyle) {
            CordStyle.FILLED -> cordPaint
            CordStyle.DOTTED -> dottedCordPaint
            CordStyle.THIN -> thinCordPaint
            CordStyle.THIN_DOTTED -> thinDottedCordPaint
        }

        val path = Path().apply {
            moveTo(centerX, y)
            lineTo(centerX, endY)
        }

        canvas.drawPath(path, linePaint)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // The styled attributes are read without a default style or resource; isHorizontal falls
        // back to true. The TypedArray must be recycled after reading.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.PearlCordSegmentView, 0, 0)
        horizontal = a.getBoolean(StyleableRes.PearlCordSegmentView_isHorizontal, true)
        a.recycle()
    }

    private fun updateColors() {
        val o = options ?: return

        // Pearl paints take the accent color when the segment is active or highlighted. Cord
        // paints below take it only when active, so a highlighted but inactive segment gets an
        // accent pearl on a plain cord.
        if (o.active || o.highlighted) {
            fillPaint.color = accentColor
            hollowPaint.color = accentColor
            thinHollowPaint.color = accentColor
        } else {
            fillPaint.color = primaryColor
            hollowPaint.color = primaryColor
            thinHollowPaint.color = secondaryColor
        }

        if (o.active) {
            cordPaint.color = accentColor
            dottedCordPaint.color = accentColor
            thinCordPaint.color = accentColor
            thinDottedCordPaint.color = accentColor
        } else {
            cordPaint.color = primaryColor
            dottedCordPaint.color = primaryColor
            // Once options are set, the thin cords use the secondary color and the filled and
            // dotted cords use the primary color, overriding the secondary color that
            // dottedCordPaint was built with.
            thinCordPaint.color = secondaryColor
            thinDottedCordPaint.color = secondaryColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without options there is nothing to draw.
        val o = options ?: return
        if (horizontal) {
            drawHorizontal(canvas, o)
        } else {
            drawVertical(canvas, o)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A horizontal segment asks for two pearls of width and one of height; a vertical one asks
        // for the reverse. With largeSize 20 and no padding or minimum, that is 40 by 20. toInt
        // truncates any fraction before SizeResolver.resolve applies the measure spec.
        val width = (if (horizontal) largeSize * 2 else largeSize) + suggestedMinimumWidth + paddingStart + paddingEnd
        val height = (if (horizontal) largeSize else largeSize * 2) + suggestedMinimumHeight + paddingBottom + paddingTop

        val measuredWidth = SizeResolver.resolve(width.toInt(), widthMeasureSpec)
        val measuredHeight = SizeResolver.resolve(height.toInt(), heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setOptions(options: PearlCordOptions) {
        // The colors are updated before invalidate, so the next onDraw sees paints that match
        // these options.
        this.options = options
        updateColors()
        invalidate()
    }

    fun setOrientation(horizontal: Boolean) {
        // Redraws with the other draw method; the paints and options stay unchanged.
        this.horizontal = horizontal
        invalidate()
    }
}
