/*
 * Draws text inside a circle: the view is measured as a square, and its corner radius is set to
 * half its side, with clipping, stroke and outline handled through RoundedClipDelegate. init
 * centres the text, sets a minimum width and a default background, then reads attributes and
 * builds the stroke paint. onSizeChanged refreshes the radii and bounds, and drawableStateChanged
 * refreshes the stroke colour.
 */
package ch.sbb.mobile.android.vnext.common.views.rounded

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DisplayUtils
import com.cyletec.PathOutliner
import com.cyletec.RoundedClipDelegate
import kotlin.math.max

internal class CircleTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0),
    RoundedClipDelegate {

    override var antiAliased = true
    override var radii: FloatArray? = null

    override val view: View get() = this
    override var viewBounds: RectF = RectF()
    override var pathOperationBounds: RectF = RectF()
    override var clipPath: Path = Path()
    override val outlinePath: Path = Path()

    override var strokeWidth = DisplayUtils.dpToPx(1, context)
    override var strokeColorStateList: ColorStateList? = null
    override var strokePaint: Paint? = null

    override var paint: Paint = RoundedClipDelegate.createClearPaint(context)
    override var pathOperations: List<PathOutliner> = emptyList()

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Grows the shorter side to match the longer one so the circle is not an oval; for
        // example, 40 by 24 becomes 40 by 40.
        val max = max(measuredWidth, measuredHeight)
        setMeasuredDimension(max, max)
    }

    @Suppress("RedundantModalityModifier")
    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // On the square, half the width makes the rounded corners meet in a circle; a view 40 px
        // wide gets a radius of 20.
        radii = setCornerRadii(width / 2f)
        updateBounds(width, height, isInEditMode)
        outlineProvider = elevationProvider
    }

    /**
     * true marks this as the view's own drawing; the layouts pass false only for their children
     * pass.
     */
    final override fun draw(canvas: Canvas) = drawClipped(canvas, true) {
        super.draw(canvas)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStrokeColorState()
    }

    init {
        // At least one line height wide, so a single character still gives a square about one line
        // tall.
        minWidth = lineHeight
        gravity = Gravity.CENTER
        includeFontPadding = false

        val padding = context.resources.getDimensionPixelSize(DimenResources2.dp4)
        setPadding(padding, paddingTop, padding, paddingBottom)

        // A background from XML or a style is kept; only a view without one gets the default.
        if (background == null) {
            setBackgroundResource(ColorResources2.milk_or_black)
        }

        readAttributes(context, attrs, 0, 0)
        updateStrokePaint(context)
    }
}
