/*
 * Tab bar whose selected-tab indicator is a rounded ShadowDrawable instead of the default
 * underline. The constructor pads the internal tab strip, turns off clipping so the shadow can
 * spill past the tabs, and keeps the drawable in drawable so setEnabled can later change its
 * corners. onMeasure pins the height to a fixed value, and enabling or disabling propagates to
 * each direct child.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.cyletec.dpToPx
import com.cyletec.dpToPxOffset
import extensions.setViewEnabled
import ch.sbb.mobile.android.vnext.R.color as ColorRes
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import shape.ShadowDrawable
import shape.ShapeModelBuilder

class ShadowTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    var drawable: ShadowDrawable? = null

    init {
        clipChildren = false
        clipToPadding = false
        // A TabLayout's first child is its strip of tab views; the cast throws if that child is
        // not a LinearLayout.
        val tabStrip = getChildAt(0) as LinearLayout
        val padding = 2.50f.dpToPx(context).toInt()
        tabStrip.setPadding(padding, padding, padding, padding)
        val shapeModel = ShapeModelBuilder()
            .withDefaults()
            .withOffset(0, 20.dpToPxOffset(context))
            .build()
        val shadow = ShadowDrawable(shapeModel)
        shadow.cornerRadius = context.resources.getDimension(DimenRes.dp4)
        shadow.shadowDepth = 2
        shadow.shadowColor = ContextCompat.getColor(context, ColorRes.smoke_or_charcoal)
        drawable = shadow
        setSelectedTabIndicator(shadow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any parent height request is replaced by an exact 28 dp plus 16 dp; at density 2 that is
        // about 56 + 32 = 88 px. The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((28.dpToPx(context) + 16.dpToPxOffset(context)).toInt(), View.MeasureSpec.EXACTLY))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.setViewEnabled(enabled) }
        // This is the same drawable used as the selected-tab indicator, so disabled tabs show
        // square corners and enabled tabs return to dp4.
        drawable?.cornerRadius = if (enabled) {
            context.resources.getDimension(DimenRes.dp4)
        } else {
            0f
        }
    }
}
