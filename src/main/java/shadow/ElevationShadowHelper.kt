package shadow

import android.graphics.Canvas
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives a view an outline of its current size, so that its elevation casts a shadow.
 */
class ElevationShadowHelper(view: View) {
    private var width = view.width
    private var height = view.height

    fun updateSize(width: Int, height: Int, isInEditMode: Boolean) {
        this.width = width
        this.height = height
    }

    fun drawWithShadow(canvas: Canvas, draw: () -> Unit) {
        draw()
    }

    fun createOutlineProvider(): ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, width, height)
        }
    }
}
