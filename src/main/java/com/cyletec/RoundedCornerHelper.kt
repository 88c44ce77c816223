package com.cyletec

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view and its children to a rectangle with rounded corners, and gives the view an outline
 * of the same shape.
 */
class RoundedCornerHelper(view: View) {
    private val cornerRadius = CORNER_RADIUS_DP * view.resources.displayMetrics.density
    private val clipPath = Path()
    private var width = 0
    private var height = 0
    private var isInEditMode = false

    fun updateSize(width: Int, height: Int, isInEditMode: Boolean) {
        this.width = width
        this.height = height
        this.isInEditMode = isInEditMode
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    fun drawClipped(canvas: Canvas, draw: () -> Unit) {
        if (isInEditMode || clipPath.isEmpty) {
            draw()
            return
        }
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        draw()
        canvas.restoreToCount(saveCount)
    }

    fun drawWithOutline(canvas: Canvas, draw: () -> Unit) = drawClipped(canvas, draw)

    fun createOutlineProvider(): ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, width, height, cornerRadius)
        }
    }

    private companion object {
        const val CORNER_RADIUS_DP = 16f
    }
}
