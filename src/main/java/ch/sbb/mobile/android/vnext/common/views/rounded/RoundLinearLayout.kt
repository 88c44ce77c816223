/*
 * Rounds a LinearLayout through the RoundedClipDelegate helpers. Init sets a 1 dp stroke width,
 * then reads attributes with the given defStyleAttr and builds the stroke paint. Drawable state
 * changes refresh the stroke color, and size changes update the bounds and the outline provider.
 * It sets no background of its own and wraps both draw and dispatchDraw in drawClipped, so child
 * drawing passes through the delegate as well.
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
import android.widget.LinearLayout
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate
import com.cyletec.dpToPx

/**
 * A rounded [LinearLayout] that rounds its background.
 */
open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr, 0), RoundedClipDelegate {

    override var radii: FloatArray? = null
    override var strokeColorStateList: ColorStateList? = null
    override var strokeWidth: Float = 0f
    override var strokePaint: Paint? = null
    override var antiAliased: Boolean = true
    override var viewBounds: RectF = RectF()
    override var pathOperations: List<PathOutliner> = emptyList()
    override var pathOperationBounds: RectF = RectF()

    override val clipPath = Path()
    override val paint = RoundedClipDelegate.createClearPaint(context)
    override val outlinePath = Path()

    override val view: View
        get() = this

    init {
        strokeWidth = dpToPx(1, context)
        // defStyleAttr goes both to the LinearLayout constructor and to readAttributes.
        readAttributes(context, attrs, defStyleAttr)
        updateStrokePaint(context)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStrokeColorState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds(w, h, isInEditMode)
        outlineProvider = elevationProvider
    }

    override fun draw(canvas: Canvas) {
        drawClipped(canvas, true) { super.draw(canvas) }
    }

    /**
     * Children are drawn inside drawClipped with false as the flag, whereas draw passes true.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawClipped(canvas, false) { super.dispatchDraw(canvas) }
    }
}
