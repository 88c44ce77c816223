/*
 * Draws a one-dp horizontal line along the top edge that dips into a V-shaped notch in the middle,
 * with the tip touching the view's bottom. onSizeChanged computes the notch corners and rebuilds
 * the path. onDraw then draws the left segment, the notch path and the right segment in that
 * order.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import com.cyletec.DisplayUtils as DimensionUtil

class DividerWithArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var arrowPath = Path()
    /**
     * Half the notch width: on a 200 px wide view with arrowSize 32 px, the notch spans x = 68 to
     * 132 and its tip is at x = 100.
     */
    private val arrowSize = resources.getDimension(DimenRes.dp16)
    private var arrowCenterX = 0f
    private var arrowLeft = 0f
    private var arrowRight = 0f

    private val strokeWidth = DimensionUtil.dpToPx(1, context)
    /**
     * Lines are drawn at this y so that the whole stroke stays inside the top edge.
     */
    private val halfStrokeWidth = strokeWidth / 2

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, ColorIds.red)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DividerWithArrowView.strokeWidth
    }

    /**
     * Copies the stroke settings and adds a 10 px corner radius, so only the notch gets rounded
     * joints while the straight segments keep using strokePaint.
     */
    private val pathPaint = Paint(strokePaint).apply {
        pathEffect = CornerPathEffect(10f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        arrowLeft.let { arrowLeft ->
            canvas.drawLine(halfStrokeWidth, halfStrokeWidth, arrowLeft, halfStrokeWidth, strokePaint)
        }
        canvas.drawPath(arrowPath, pathPaint)
        arrowRight.let { arrowRight ->
            canvas.drawLine(
                arrowRight, halfStrokeWidth, width.toFloat() - halfStrokeWidth, halfStrokeWidth,
                strokePaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arrowCenterX = w / 2f
        arrowLeft = arrowCenterX - arrowSize
        arrowRight = arrowCenterX + arrowSize
        arrowPath.reset()
        arrowPath = Path()
        arrowPath.moveTo(arrowLeft, halfStrokeWidth)
        arrowPath.lineTo(arrowCenterX, height.toFloat())
        arrowPath.lineTo(arrowRight, halfStrokeWidth)
    }
}
