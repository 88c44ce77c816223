/*
 * A FrameLayout with the same rounded clipping as RoundConstraintLayout: both draw passes go
 * through drawClipped, onSizeChanged passes the new size to the delegate, and drawableStateChanged
 * updates the stroke colour. Unlike that class it takes no defStyleRes, and 0 is always passed in
 * its place.
 */
package ch.sbb.mobile.android.vnext.common.views.rounded

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.cyletec.DisplayUtils
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate

open class RoundFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr, 0),
    RoundedClipDelegate {

    /**
     * Used for inflation from XML, with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override var antiAliased = true
    override var radii: FloatArray? = null

    override val view: View get() = this
    override var viewBounds: RectF = RectF()
    override var pathOperationBounds: RectF = RectF()
    override val clipPath: Path = Path()
    override val outlinePath: Path = Path()

    override var strokeWidth = DisplayUtils.dpToPx(1, context)
    override var strokeColorStateList: ColorStateList? = null
    override var strokePaint: Paint? = null

    override val paint: Paint = RoundedClipDelegate.createClearPaint(context)
    override var pathOperations: List<PathOutliner> = emptyList()

    @Suppress("RedundantModalityModifier")
    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateBounds(width, height, isInEditMode)
        // Set again on every size change, after the bounds are updated.
        outlineProvider = elevationProvider
    }

    /**
     * Children are drawn through the same clip, with false marking this pass.
     */
    final override fun dispatchDraw(canvas: Canvas) =
        drawClipped(canvas, false) { super.dispatchDraw(canvas) }

    final override fun draw(canvas: Canvas) = drawClipped(canvas, true) {
        super.draw(canvas)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStrokeColorState()
    }

    init {
        // Last in the class, so every delegate property is initialized before attributes are read;
        // defStyleRes is always 0 here.
        readAttributes(context, attrs, defStyleAttr, 0)
        updateStrokePaint(context)
    }
}
