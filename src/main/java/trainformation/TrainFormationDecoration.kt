package trainformation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller TrainFormationView: the boarding sectors below the columns, a circle
 * with the sector's name at the first column of each sector.
 */
class TrainFormationDecoration(
    private val view: RecyclerView,
    private val sections: List<Section>,
    private val circleRadius: Float,
) : RecyclerView.ItemDecoration() {

    /** The sector name that starts at column position. */
    class Section(val position: Int, val name: String)

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = view.resources.displayMetrics.density * 1.5f
        color = android.graphics.Color.GRAY
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = circleRadius * 0.8f
        color = android.graphics.Color.DKGRAY
    }

    override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (sections.isEmpty()) 0 else (circleRadius * 1.5f).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            sections.firstOrNull { it.position == position }?.let { section ->
                val radius = circleRadius / 2
                val cx = child.left + radius
                val cy = child.bottom + radius + circleRadius / 4
                canvas.drawCircle(cx, cy, radius, circlePaint)
                canvas.drawText(section.name, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            }
        }
    }
}
