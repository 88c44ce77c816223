/*
 * A TabLayout whose height is always the dp44 dimension, whatever height its parent offers, and
 * whose enabled state is passed on to its children.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.setEnabledRecursive
import com.google.android.material.tabs.TabLayout

class SegmentedTabLayout : TabLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, configuration: Int) : super(
        context,
        attrs,
        configuration
    )

    /**
     * The incoming height spec is dropped and replaced by an EXACTLY spec of dp44, so wrap_content
     * or match_parent heights have no effect; width is measured as requested.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(DimensionRes.dp44),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * After the layout's own state changes, each direct child also gets the new state through
     * setEnabledRecursive.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { child ->
            child.setEnabledRecursive(enabled)
        }
    }
}
