/*
 * Draws a one-dp red divider along the top edge with a V-shaped notch in the middle that points
 * down to the bottom. onSizeChanged works out the centre, the notch edges and the notch path from
 * the new width, and onDraw draws the left line, the rounded notch and the right line from those
 * values, so nothing is drawn correctly before the first size change.
 */
package ch.sbb.mobile.android.vnext.common.views

import com.cyletec.dpToPx

import ch.sbb.mobile.android.vnext.R.color as ResColors
import ch.sbb.mobile.android.vnext.R.dimen as ResDimens

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class DividerWithArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arrowInset = resources.getDimension(ResDimens.dp16)
    /**
     * The stroke is centred on its line, so every y of halfStroke keeps the top half of the line
     * inside the view.
     */
    private val strokeWidth = dpToPx(1, context).toFloat()
    private val halfStroke = strokeWidth / 2
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(ResColors.red)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DividerWithArrowView.strokeWidth
    }
    /**
     * Copy of linePaint whose corners are rounded with a radius of 10, used only for the notch
     * path.
     */
    private val cornerPaint = Paint(linePaint).apply {
        pathEffect = CornerPathEffect(10f)
    }

    private var midX: Float = 0f
    private var leftArrowX: Float = 0f
    private var rightArrowX: Float = 0f
    private var arrowPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(halfStroke, halfStroke, leftArrowX, halfStroke, linePaint)
        canvas.drawPath(arrowPath, cornerPaint)
        canvas.drawLine(
            rightArrowX,
            halfStroke,
            width.toFloat() - halfStroke,
            halfStroke,
            linePaint
        )
    }

    /**
     * For a width of 200 px and an inset of 40 px: midX 100, notch edges at 60 and 140, tip at
     * (100, height).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        midX = w.toFloat() / 2f
        leftArrowX = midX - arrowInset
        rightArrowX = midX + arrowInset
        arrowPath.reset()
        arrowPath = Path().apply {
            moveTo(leftArrowX, halfStroke)
            lineTo(midX, height.toFloat())
            lineTo(rightArrowX, halfStroke)
        }
    }
}
