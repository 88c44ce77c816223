/*
 * Draws a curved arrow with a shadow and a two-line head between a start and an end point, both
 * given as offsets from the view's bottom-left corner. The offsets and curveRadius start from XML
 * attributes and may be reassigned later, and onDraw reads them on every pass, so a caller must
 * invalidate after changing them. onDraw builds one path: a cubic curve bent sideways by
 * curveRadius, then the head lines added to that same path.
 */
package ch.sbb.mobile.android.vnext.common.views.coachmarks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val arrowPaint: Paint
    private val shadowPaint: Paint
    private val strokeWidth = resources.getDimension(DimenResources2.dp4)
    private val arrowHeadLength = resources.getDimension(DimenResources2.dp16)

    var startXOffset = 0f
    var startYOffset = 0f
    var endXOffset = 0f
    var endYOffset = 0f
    var curveRadius = 0f

    init {
        arrowPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@ArrowView.strokeWidth
            color = context.getColor(ColorResources2.red)
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        // Its own color is transparent, so this paint adds only its shadow layer, blurred by one
        // stroke width and shifted down by half of one.
        shadowPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@ArrowView.strokeWidth
            color = Color.TRANSPARENT
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            setShadowLayer(
                this@ArrowView.strokeWidth,
                0f,
                this@ArrowView.strokeWidth / 2,
                context.getColor(ColorResources2.black30)
            )
        }
        // Any attribute left unset falls back to 0.
        context.obtainStyledAttributes(attrs, AttrIds.ArrowView).apply {
            startXOffset = getDimension(AttrIds.ArrowView_startXOffset, 0f)
            startYOffset = getDimension(AttrIds.ArrowView_startYOffset, 0f)
            endXOffset = getDimension(AttrIds.ArrowView_endXOffset, 0f)
            endYOffset = getDimension(AttrIds.ArrowView_endYOffset, 0f)
            curveRadius = getDimension(AttrIds.ArrowView_curveRadius, 0f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With the all-zero defaults nothing is drawn; the check compares the raw offsets, before
        // the start's vertical shift.
        if (startXOffset == endXOffset && startYOffset == endYOffset) return
        val sx = startXOffset
        // Shift the start up by one and a half stroke widths
        val sy = (startYOffset + height) - (strokeWidth * 1.5f)
        val ex = endXOffset
        val ey = endYOffset + height
        val cx = sx + (ex - sx) / 2f
        val cy = sy + (ey - sy) / 2f
        // Takes the direction of the start-to-middle line and turns it back 90 degrees. For
        // example, with start (0,100) and end (200,100), the middle is (100,100) and atan2 gives
        // 0, so deg is -90 and the bend point lands at (100, 100 - curveRadius), above the line.
        val deg =
            Math.toDegrees(atan2((cy - sy).toDouble(), (cx - sx).toDouble())) - 90
        val rad = Math.toRadians(deg)
        val ax = (cx + cos(rad) * curveRadius).toFloat()
        val ay = (cy + sin(rad) * curveRadius).toFloat()
        val path = Path().apply {
            // Arrow's starting bend
            moveTo(sx, sy)
            // The first control point equals the start, so the curve heads toward the bend point
            // and then into the end; a negative curveRadius bends it to the other side.
            cubicTo(sx, sy, ax, ay, ex, ey)
        }
        // Draw the bendy arrow
        canvas.drawPath(
            path,
            arrowPaint
        )
        val theta = Math.toRadians(45.0)
        // The head follows the last stretch from the bend point to the end, with the angle scaled
        // by 0.97; each tip lies arrowHeadLength back from the end, 45 degrees to either side.
        val delta = atan2((ey - ay).toDouble(), (ex - ax).toDouble()) * 0.97f
        val p1x = ex - arrowHeadLength * cos(delta - theta)
        val p1y = ey - arrowHeadLength * sin(delta - theta)
        val p2x = ex - arrowHeadLength * cos(delta + theta)
        val p2y = ey - arrowHeadLength * sin(delta + theta)
        path.apply {
            // Arrow head tip 1
            lineTo(p1x.toFloat(), p1y.toFloat())
            // Moving back to the end after each tip makes both head lines start at the arrow's
            // point.
            moveTo(ex, ey)
            // Arrow head tip 2
            lineTo(p2x.toFloat(), p2y.toFloat())
            moveTo(ex, ey)
        }
        // Draw the whole arrow with the shadow, then the arrow on top
        canvas.drawPath(path, shadowPaint)
        canvas.drawPath(path, arrowPaint)
    }
}
