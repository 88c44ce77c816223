/*
 * Adjusts row heights and draws an overlay for a RecyclerView list on every onDrawOver pass. Each
 * pass first sets click handling on the first row and heights on the middle rows from collapsed.
 * If any height actually changed, the overlay waits for a later pass, because the children's
 * bounds have not been laid out again yet. Otherwise, while not collapsed, a vertical gradient and
 * the chevron bitmap, both prepared once in init, are painted over the rows.
 */
package com.cyletec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

/**
 * Sets the height of the rows between the first and the last one depending on [collapsed]. While [collapsed]
 * is false, a gradient with a chevron is drawn over the list and clicks on the first row are handled by
 * [ChevronClickListener].
 */
class ChevronItemDecoration(context: Context, val listener: ExpandCallback) : ItemDecoration() {

    /**
     * Rasterized once from the drawable in init and redrawn unchanged on each pass.
     */
    private val chevronBitmap: Bitmap
    private val bitmapPaint: Paint
    private val gradientPaint: Paint
    /**
     * Read on every draw pass; a change takes effect when the list next redraws.
     */
    var collapsed = false

    init {
        val chevron = requireNotNull(context.getDrawable(R.drawable.ic_chevron_down))
        chevronBitmap = chevron.toBitmap()

        bitmapPaint = Paint().apply {
            isAntiAlias = false
            isFilterBitmap = false
            isDither = false
        }
        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {
        onDrawOver(c, parent)
        val itemCount = parent.adapter?.itemCount ?: 0
        // The row before the last: with 5 items (positions 0 to 4), the gradient ends at the
        // bottom of position 3.
        val gradientEndPosition = itemCount - 2
        val middleRowHeight = if (collapsed) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        var layoutChanged = false
        for (view in parent.children) {
            val adapterPosition = parent.getChildAdapterPosition(view)

            // Click-handling for the first item
            if (adapterPosition == 0) {
                if (collapsed) {
                    view.setOnClickListener(null)
                } else {
                    view.setOnClickListener(ChevronClickListener(this, parent, itemCount))
                }
            }

            // Views without an adapter position report -1 (RecyclerView.NO_POSITION), so they fall
            // into this branch with the first row and get WRAP_CONTENT.
            if (adapterPosition <= 0) {
                view.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            } else if (adapterPosition != itemCount - 1 && view.layoutParams.height != middleRowHeight) {
                // Rows between the first and the last one
                view.updateLayoutParams { height = middleRowHeight }
                // Set only when a middle row's height really differed; rows already at
                // middleRowHeight are skipped, and the last row is never touched.
                layoutChanged = true
            }
        }

        if (!layoutChanged && !collapsed) {
            // The bounds default to the whole canvas, so if the first row or the gradient's end
            // row is not attached, that edge stays at the canvas edge.
            var right = c.width.toFloat()
            var bottom = c.height.toFloat()
            var left = 0f
            var top = 0f

            // Use the first row and the one before the last to bound the gradient
            for (view in parent.children) {
                val adapterPosition = parent.getChildAdapterPosition(view)
                // Left and right end up taken from the last child visited.
                left = view.left.toFloat()
                right = view.right.toFloat()
                if (adapterPosition == 0) {
                    top = view.top.toFloat()
                } else if (adapterPosition == gradientEndPosition) {
                    bottom = view.bottom.toFloat()
                }
            }

            val colors = intArrayOf(
                parent.context.getColor(android.R.color.transparent),
                parent.context.getColor(R.color.white_or_charcoal)
            )
            gradientPaint.shader = LinearGradient(0f, top, 0f, bottom, colors, null, Shader.TileMode.CLAMP)
            c.drawRect(
                left,
                top,
                right,
                bottom,
                gradientPaint
            )

            // Centred horizontally and resting on the gradient's bottom: with left 0, right 1080
            // and a 48-pixel-wide bitmap, x is (0 + 1080 - 48) * 0.5 = 516.
            c.drawBitmap(chevronBitmap, (left + right - chevronBitmap.width) * 0.5f, bottom - chevronBitmap.height, bitmapPaint)
        }
    }
}
