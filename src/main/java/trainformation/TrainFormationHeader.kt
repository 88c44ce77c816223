package trainformation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller TrainFormationView: draws each train's direction above its first
 * column and keeps room for it above every column.
 */
class TrainFormationHeader(private val view: RecyclerView, private val headers: List<Header>) : RecyclerView.ItemDecoration() {

    /** The direction text of the train that starts at column position. */
    class Header(val position: Int, val text: String)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = view.resources.displayMetrics.scaledDensity * 12f
        color = android.graphics.Color.GRAY
    }
    private val height = (paint.textSize * 2).toInt()

    override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (headers.any { it.text.isNotEmpty() }) height else 0
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            headers.firstOrNull { it.position == position && it.text.isNotEmpty() }?.let { header ->
                canvas.drawText(header.text, child.left.toFloat(), paint.textSize * 1.4f, paint)
            }
        }
    }
}
