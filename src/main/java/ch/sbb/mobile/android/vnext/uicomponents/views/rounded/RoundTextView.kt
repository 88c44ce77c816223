/*
 * Draws a text view through the shared rounded-drawing routine and rebuilds the rounding geometry
 * and the outline each time the view is resized. The constructor sets up the paint first. It adds
 * a default background only when none came from XML or a style, and then applies the attributes
 * and the rounding setup.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ch.sbb.mobile.android.vnext.R.color as ColorIds

/*  TextView that clips its content to rounded corners and can draw a stroke around them.
    Drawing, attribute parsing and sizing are provided by RoundedView.
 */
class RoundTextView : AppCompatTextView, RoundedView {
    override var radii: FloatArray? = null

    /**
     * Has no initializer, so it is assigned in the constructor before applyAttributes and
     * initRounding run.
     */
    override var paint: Paint
    override var strokePaint: Paint? = null
    override var antiAliased = true

    override var viewBounds = RectF()
    override var strokeWidth = 2f
    override var strokeColor: Int = 0
    override var clipPath = Path()
    override val outlinePath = Path()
    override var strokePath = Path()


    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        paint = createPaint(context)
        // A background from the layout, style or theme is kept as it is.
        if (background == null) setBackgroundResource(ColorIds.milk_or_black)
        applyAttributes(context, attrs, defStyleAttr, 0)
        initRounding(context)
    }

    /**
     * Delegates with defStyleAttr 0; the named argument attrs matches only the primary
     * constructor, because this one's parameter is called set.
     */
    constructor( context: Context, set: AttributeSet?) : this(context, attrs = set)


    override fun draw(canvas: Canvas) {
        // The normal text view drawing runs inside the lambda, so drawRounded decides when it
        // happens.
        drawRounded(canvas,true){ super.draw(canvas) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateForSize(w, h,isInEditMode)
        // Set again after updateForSize so the outline uses the bounds of the new size.
        outlineProvider = elevationProvider
    }

}
