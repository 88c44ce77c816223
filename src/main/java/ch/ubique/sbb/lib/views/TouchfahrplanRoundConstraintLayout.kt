/*
 * Clips both its own drawing and its children's through a RoundedCornerHelper, and rebuilds the
 * outline on each size change.
 */
package ch.ubique.sbb.lib.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletec.RoundedCornerHelper

/**
 * A [ConstraintLayout] whose drawing and outline are handled by a [RoundedCornerHelper].
 */
internal class TouchfahrplanRoundConstraintLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(
  context,
  attributeSet,
  0
) {
  var roundedCornerOutlineHelper = RoundedCornerHelper(this)

  override fun draw(canvas: Canvas) = roundedCornerOutlineHelper.drawClipped(canvas) { super.draw(canvas) }

  override fun dispatchDraw(canvas: Canvas) = roundedCornerOutlineHelper.drawClipped(canvas) { super.dispatchDraw(canvas) }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    roundedCornerOutlineHelper.updateSize(w, h, isInEditMode)
    // updateSize must run first, so the new provider is built for the new size.
    outlineProvider = roundedCornerOutlineHelper.createOutlineProvider()
  }
}
