/*
 * A TabLayout whose selected-tab indicator is a rounded shape drawable that casts an elevation
 * shadow. The drawable is kept in a field so setEnabled can remove the shadow when the layout is
 * disabled and restore it when re-enabled. Clipping is turned off so the shadow can draw outside
 * the children's bounds.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout

import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

import util.applyEnabled
import com.cyletec.dp

class ShadowTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    var drawable: MaterialShapeDrawable? = null
    
    init {
        clipChildren = false
        clipToPadding = false

        // The first child is cast to LinearLayout and padded by 2.5dp on every side.
        val padding = 2.5f.dp(context).toInt()
        (getChildAt(0) as LinearLayout).setPadding(padding, padding, padding, padding)

        MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 20.dp(context))
                .build()
        ).apply {
            // Must match the value restored in setEnabled, or the shadow changes after a disable
            // and enable cycle.
            elevation = context.resources.getDimension(DimenRes.dp4)
            setShadowCompatibilityMode(2)
            setShadowColor(ContextCompat.getColor(context, ColorIds.smoke_or_charcoal))
            drawable = this
        }.also {
            setSelectedTabIndicator(it)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Propagates the enabled state to each direct child.
        children.forEach {
            it.applyEnabled(enabled)
        }

        // the indicator only casts a shadow while enabled
        drawable?.elevation =
            if (enabled) {
                context.resources.getDimension(DimenRes.dp4)
            } else {
                0f
            }
    }
}
