/*
 * Draws an image view through the RoundedClipDelegate helpers. Construction sets a 1 dp stroke
 * width, a fallback background, the attribute values and the stroke paint. Drawable state changes
 * refresh the stroke color, size changes refresh the radii, bounds and outline provider, and each
 * draw call is routed through drawClipped. Radii come from attributes when readAttributes reports
 * custom ones; otherwise they are rebuilt from the width on every size change.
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
import androidx.appcompat.widget.AppCompatImageView
import com.cyletec.ColorResources2
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate
import com.cyletec.dpToPx

/**
 * A rounded [ImageView] that supports rounding its contents.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, 0), RoundedClipDelegate {

    override var radii: FloatArray? = null
    override var pathOperations: List<PathOutliner> = emptyList()
    override var antiAliased: Boolean = true
    override var strokeWidth: Float = 0f
    override var strokeColorStateList: ColorStateList? = null
    override var strokePaint: Paint? = null
    override var viewBounds: RectF = RectF()
    override var pathOperationBounds: RectF = RectF()

    override val clipPath = Path()
    override val paint = RoundedClipDelegate.createClearPaint(context)
    override val outlinePath = Path()

    override val view: View
        get() = this

    /**
     * Holds the result of readAttributes in init and is fixed for the view's lifetime. When false,
     * onSizeChanged overwrites radii on every size change.
     */
    private val hasCustomRadii: Boolean

    init {
        strokeWidth = dpToPx(1, context)
        // Fall back to a milk/black background when none is set
        if (background == null) {
            setBackgroundResource(ColorResources2.milk_or_black)
        }

        hasCustomRadii = readAttributes(context, attrs)
        updateStrokePaint(context)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStrokeColorState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!hasCustomRadii) {
            // Half the new width is passed as the default value, for example 40f for an 80 px wide
            // view. This runs before updateBounds, so that call already sees the new radii.
            radii = RoundedClipDelegate.radiiWithDefaults(this, w / 2f)
        }
        updateBounds(w, h, isInEditMode)
        outlineProvider = elevationProvider
    }

    override fun draw(canvas: Canvas) {
        drawClipped(canvas, true) { super.draw(canvas) }
    }
}
