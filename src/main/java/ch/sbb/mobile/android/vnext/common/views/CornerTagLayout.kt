/*
 * Draws its children inside a clipped shape and then strokes that shape's outline on top. The
 * shape is rebuilt in onSizeChanged as a path scaled to the view's height. It has a slanted left
 * edge and a rounded bottom-left corner, and it runs to the full width. draw uses the same path
 * for both the clip and the stroke, so the outline always follows the visible edge.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.DisplayUtils

class CornerTagLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    // outline stroke params
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val outlinePath = Path()

    /**
     * Going through this setter keeps the paint colour in step and redraws the view; the
     * transparent default means no outline shows unless a colour is set.
     */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }

    init {
        // read the stroke attributes
        val attributes =
            context.theme.obtainStyledAttributes(attrs, AttrIds.CornerTagLayout, 0, 0)

        // Assigning through the property runs its setter, so the paint receives the attribute
        // colour too.
        strokeColor =
            attributes.getColor(AttrIds.CornerTagLayout_android_strokeColor, strokeColor)
        strokePaint.strokeWidth =
            attributes.getDimension(AttrIds.CornerTagLayout_android_strokeWidth, DisplayUtils.dpToPx(1, context))
        attributes.recycle()

        // flag to make onDraw called
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val checkPoint = canvas.save()
        canvas.clipPath(outlinePath)
        // restoreToCount sits in finally so that the clip is lifted even if drawing the children
        // throws. The stroke below is then drawn without the clip, over the content.
        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(checkPoint)
        }
        canvas.drawPath(outlinePath, strokePaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The outline is designed for a height of 25 units, and every y and most x coordinates are
        // multiplied by height / 25. For example, a height of 50 gives a scale of 2, so the path
        // starts at (10.112, 37.372) and the bottom edge sits at y = 49.
        val aspect = height / 25f
        // The top and right edges are pushed out by half the stroke width, so only the inner half
        // of the stroke falls inside the view on those edges.
        val strokeBleed = strokePaint.strokeWidth / 2f
        outlinePath.run {
            // Corner 1
            rewind()
            moveTo(aspect * 5.056f, aspect * 18.686f)
            lineTo(aspect * 0.629f, -strokeBleed)
            // Corner 2
            lineTo(width + strokeBleed, -strokeBleed)
            // Corner 3
            lineTo(width + strokeBleed, aspect * 24.5f)
            // Corner 4
            lineTo(aspect * 12.364f, aspect * 24.5f)
            cubicTo(aspect * 8.872f, aspect * 24.5f, aspect * 5.841f, aspect * 22.089f, aspect * 5.056f, aspect * 18.686f)
            close()
        }
    }
}
