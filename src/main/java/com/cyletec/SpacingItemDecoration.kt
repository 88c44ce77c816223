package com.cyletec

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap between the items of a vertical list. The gap is
 * [spacing] pixels when given, else the dimension [spacingRes] (0 means no gap, as in
 * BottomSpaceDecoration); with a [color] the gap is filled with it.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    @DimenRes private val spacingRes: Int,
    @ColorInt private val color: Int? = null,
    private val spacing: Int? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    private fun gap(view: View): Int =
        spacing ?: if (spacingRes != 0) view.resources.getDimensionPixelSize(spacingRes) else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first item gets no gap above it.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = gap(view)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val fill = color ?: return
        paint.color = fill
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val bottom = child.top + child.translationY
            c.drawRect(parent.paddingLeft.toFloat(), bottom - gap(child), (parent.width - parent.paddingRight).toFloat(), bottom, paint)
        }
    }
}
