/*
 * Draws one straight divider line that is as thick as the view's cross size: the width for a
 * vertical divider and the height for a horizontal one. Construction reads the orientation, the
 * flat-edge bit mask and an optional color from XML. onSizeChanged then derives the stroke width
 * from the new size, and onDraw uses that stroke and the flags to place the line's ends. The
 * stroke width stays zero until the first size change.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes

class DividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val color = ContextCompat.getColor(context, ColorIds.cloud_or_iron)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var halfStrokeWidth = 0f

    /**
     * Bit mask of the FLAT_EDGE_* values; for example 5 makes the left and right ends flat and
     * leaves the top and bottom ends rounded.
     */
    private var flatEdges = 0
    private var vertical = false

    init {
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.DividerView, 0, 0
        )
        try {
            flatEdges = typedArray.getInteger(StyleableRes.DividerView_flatEdged, 0)
            // An orientation value of 1 selects the vertical layout; any other value, including a
            // missing attribute, draws horizontally.
            vertical =
                typedArray.getInteger(StyleableRes.DividerView_android_orientation, 0) == 1
            paint.color = typedArray.getColor(StyleableRes.DividerView_android_color, color)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Flat edges reach the view bounds; round edges are inset by half the stroke so the cap stays visible
        if (vertical) {
            val startY = if (hasFlag(flatEdges, FLAT_EDGE_TOP)) 0f else halfStrokeWidth
            val endY = if (hasFlag(flatEdges, FLAT_EDGE_BOTTOM)) height.toFloat() else
                height - halfStrokeWidth
            canvas.drawLine(halfStrokeWidth, startY, halfStrokeWidth, endY, paint)
        } else {
            val startX = if (hasFlag(flatEdges, FLAT_EDGE_LEFT)) 0f else halfStrokeWidth
            val endX = if (hasFlag(flatEdges, FLAT_EDGE_RIGHT)) width.toFloat() else
                width - halfStrokeWidth
            canvas.drawLine(startX, halfStrokeWidth, endX, halfStrokeWidth, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The line runs along the centre of the view, so a 4 px tall horizontal divider gets a 4
        // px stroke drawn at y = 2.
        val size = (if (vertical) w else h).toFloat()
        paint.strokeWidth = size
        halfStrokeWidth = size / 2
    }

    /**
     * True only when every bit of flag is already set in container: with container 5, flag 4 gives
     * 5 or 4 = 5 and matches, while flag 2 gives 7 and does not.
     */
    private fun hasFlag(container: Int, flag: Int) = container or flag == container

    companion object {
        private const val FLAT_EDGE_LEFT = 1
        private const val FLAT_EDGE_TOP = 2
        private const val FLAT_EDGE_RIGHT = 4
        private const val FLAT_EDGE_BOTTOM = 8
    }
}
