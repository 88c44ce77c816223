/*
 * Coordinator layout that routes both its own drawing and its children's drawing through an
 * elevation shadow helper, and keeps that helper's size and the view's outline provider in step
 * with the layout's dimensions.
 */
package ch.ubique.sbb.lib.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import shadow.ElevationShadowHelper

class EditTouchfahrplanCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val shadowHelper = ElevationShadowHelper(this)

    override fun dispatchDraw(canvas: Canvas) {
        shadowHelper.drawWithShadow(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        shadowHelper.drawWithShadow(canvas) {
            super.draw(canvas)
        }
    }

    /**
     * A new outline provider is built after each resize, after the helper has received the new
     * width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shadowHelper.updateSize(w, h, isInEditMode)
        outlineProvider = shadowHelper.createOutlineProvider()
    }
}
