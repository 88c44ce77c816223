package com.cyletec

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the list line decoration, written from its callers (place lists): a line of
 * [lineHeight] px in [lineColor] under each row but the last, starting [startInset] px from the left.
 * A null color or height draws nothing.
 */
class LineDecoration(
    private val startInset: Int,
    private val lineColor: Int?,
    private val lineHeight: Int?,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        if (lineColor != null) color = lineColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = lineHeight ?: return
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, height)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val height = lineHeight ?: return
        if (lineColor == null) return
        val count = parent.adapter?.itemCount ?: 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val top = child.bottom + child.translationY
            canvas.drawRect(
                (parent.paddingLeft + startInset).toFloat(),
                top,
                (parent.width - parent.paddingRight).toFloat(),
                top + height,
                paint,
            )
        }
    }
}
