/*
 * Linear list manager without predictive animations that, like the grid variant, limits horizontal
 * padding through limitToMaxWidth using match_parent_with_max_width, with -1 turning the limit
 * off.
 */
package ch.sbb.mobile.android.vnext.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.StringUtils

/**
 * Linear layout manager that limits its content to the match_parent_with_max_width dimension.
 */
open class ResponsiveLinearLayoutManager : NoPredictiveLinearLayoutManager {

    /**
     * Convenience form for code: no attributes and no default styles.
     */
    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // maxWidthPx is declared below without an initializer, so this constructor body must
        // assign it; the short constructor reaches this line through delegation.
        maxWidthPx = context.resources.getDimensionPixelSize(DimensionRes.match_parent_with_max_width)
    }

    val maxWidthPx: Int

    /**
     * Final so subclasses cannot bypass the width limit; the left and right sides are computed the
     * same way.
     */
    final override fun getPaddingLeft(): Int {
        if (maxWidthPx == -1) {
            return super.getPaddingLeft()
        }
        return StringUtils.limitToMaxWidth(width, maxWidthPx, 2, super.getPaddingLeft())
    }

    final override fun getPaddingRight(): Int {
        if (maxWidthPx == -1) {
            return super.getPaddingRight()
        }
        val horizontal = super.getPaddingRight()
        return StringUtils.limitToMaxWidth(width, maxWidthPx, 2, horizontal)
    }
}
