/*
 * Passes both the layout's own drawing and its children's drawing through
 * RoundedCornerHelper.drawWithOutline, and hands every new size to the helper.
 */
package ch.ubique.sbb.lib.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyletec.RoundedCornerHelper

class EditTouchfahrplanConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    private val outlineHelper = RoundedCornerHelper(this)

    override fun dispatchDraw(canvas: Canvas) {
        outlineHelper.drawWithOutline(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        outlineHelper.drawWithOutline(canvas) {
            super.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val isInEditMode = isInEditMode
        outlineHelper.updateSize(w, h, isInEditMode)

        // The provider is created after updateSize, so it is built from the size just passed.
        outlineProvider = outlineHelper.createOutlineProvider()
    }
}
