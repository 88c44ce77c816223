/*
 * A ConstraintLayout whose own drawing and its children's drawing both go through
 * RoundedClipDelegate.drawClipped, so corners, stroke and outline follow the delegate's radii and
 * path operations. onSizeChanged passes each new size to the delegate, and the stroke colour
 * follows the drawable state. Attributes and the stroke paint are read once in init.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletec.DisplayUtils
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate

open class RoundConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), RoundedClipDelegate {

    /**
     * The shorter constructors chain to the four-argument one, passing 0 for the missing style
     * arguments.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    override var antiAliased = true
    /**
     * Starts null; unlike CircleTextView, nothing in this class assigns it.
     */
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
     * false for the children pass, true for the view's own draw below.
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
        // Placed after all property initializers, so the paint and paths already exist when
        // attributes are read.
        readAttributes(context, attrs, defStyleAttr, defStyleRes)
        updateStrokePaint(context)
    }
}
