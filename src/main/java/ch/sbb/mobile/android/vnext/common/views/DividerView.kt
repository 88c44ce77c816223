/*
 * Draws one straight line that spans the view's length, horizontal or vertical depending on the
 * orientation attribute. onSizeChanged sets the stroke width to the view's thickness, so the line
 * fills that thickness. The round cap would stick out half a stroke past each end, so onDraw
 * insets each end by half the width unless the flatEdged bitmask marks that end as flush with the
 * view edge. Until the first size change halfWidth is 0.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2

class DividerView : View {

    private var vertical: Boolean = false
    /**
     * Bitmask read in onDraw: 1 left, 2 top, 4 right, 8 bottom.
     */
    private var edgeFlags: Int = 0
    /**
     * Half the stroke width, which is how far a round cap reaches past the end point.
     */
    var halfWidth = 0f

    private val paint = context.getColor(ColorResources2.cloud_or_iron).let { cloudOrIron ->
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cloudOrIron
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context = context, attrs = attrs, defStyleAttr = 0, defStyleRes = 0) {
        val attributes = context.theme.obtainStyledAttributes(attrs, AttrIds.DividerView, 0, 0)
        for (idx in 0 until attributes.indexCount) {
            when (attributes.getIndex(idx)) {
                AttrIds.DividerView_flatEdged       -> edgeFlags = attributes.getInteger(idx, edgeFlags)
                // An orientation value of 1 means vertical; any other value gives a horizontal
                // line.
                AttrIds.DividerView_android_orientation -> vertical = attributes.getInteger(idx, 0) == 1
            }
        }
        // If no color attribute is set, the resource color stays.
        paint.color = attributes.getColor(AttrIds.DividerView_android_color, paint.color)
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (vertical) {
            // flag 2: flat top edge
            val top: Float = if ((edgeFlags or 2) == edgeFlags) {
                0f
            } else {
                halfWidth
            }
            // flag 8: flat bottom edge
            val bottom = if ((edgeFlags or 8) == edgeFlags) {
                height.toFloat()
            } else {
                height - halfWidth
            }
            // Puts the line in the middle of the view's thickness.
            val mid = halfWidth
            canvas.drawLine(mid, top, mid, bottom, paint)
        } else {
            // flag 1: flat left edge
            val left: Float = if ((edgeFlags or 1) == edgeFlags) {
                0f
            } else {
                halfWidth
            }
            // flag 4: flat right edge
            val right = if ((edgeFlags or 4) == edgeFlags) {
                width.toFloat()
            } else {
                width - halfWidth
            }
            val mid = halfWidth
            canvas.drawLine(left, mid, right, mid, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a horizontal view of 200x4 gets a 4px stroke and halfWidth 2.
        paint.strokeWidth = (if (vertical) w else h).toFloat()
        halfWidth = paint.strokeWidth / 2f
    }
}
