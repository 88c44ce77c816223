/*
 * Rounds a text view through the RoundedClipDelegate helpers. Init sets a 1 dp stroke width and
 * the clear paint, applies a fallback background when none is set, reads the attributes and builds
 * the stroke paint. Drawable state changes refresh the stroke color, size changes update the
 * bounds and the outline provider, and draw hands super.draw to drawClipped.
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
import androidx.appcompat.widget.AppCompatTextView
import com.cyletec.ColorResources2
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate
import com.cyletec.dpToPx

/**
 * A rounded [TextView] that rounds its background.
 */
open class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, 0), RoundedClipDelegate {

    override var radii: FloatArray? = null
    override var strokeColorStateList: ColorStateList? = null
    override var strokeWidth: Float = 0f
    override var strokePaint: Paint? = null
    override var antiAliased: Boolean = true
    override var viewBounds: RectF = RectF()
    override var clipPath: Path = Path()
    /**
     * Assigned in init from createClearPaint; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var paint: Paint
    override var pathOperations: List<PathOutliner> = emptyList()
    override var pathOperationBounds: RectF = RectF()
    override val outlinePath = Path()

    override val view: View
        get() = this

    init {
        strokeWidth = dpToPx(1, context)
        paint = RoundedClipDelegate.createClearPaint(context)
        // Fall back to a milk/black background when none is set
        if (background == null) {
            setBackgroundResource(ColorResources2.milk_or_black)
        }
        // Runs after the fallback background is set, so attributes are read with a background
        // already in place.
        readAttributes(context, attrs)
        updateStrokePaint(context)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStrokeColorState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Radii are not recomputed here; they keep whatever readAttributes or a caller set.
        updateBounds(w, h, isInEditMode)
        outlineProvider = elevationProvider
    }

    override fun draw(canvas: Canvas) {
        drawClipped(canvas, true) { super.draw(canvas) }
    }
}
