package ch.sbb.mobile.android.vnext.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.cyletec.DimensionRes
import com.cyletec.StringUtils

/**
 * Linear layout manager that limits its content to the match_parent_with_max_width dimension.
 */
open class ResponsiveLinearLayoutManager : NoPredictiveLinearLayoutManager {

    constructor(context: Context) : this(context, null, 0, 0)

    /**
     * The one-argument constructor passes null attrs and zero style values.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        maxWidthPx = context.resources.getDimensionPixelSize(DimensionRes.match_parent_with_max_width)
    }

    /**
     * Assigned only in the constructor above, before D() or E() can use it.
     */
    val maxWidthPx: Int

    /**
     * Final, so subclasses keep the width limit; -1 switches the limit off.
     */
    final override fun D(): Int {
        if (maxWidthPx == -1) {
            return super.D()
        }
        return StringUtils.limitToMaxWidth(n, maxWidthPx, 2, super.D())
    }

    /**
     * Same rule as D(), applied to the value E() gets from the base class.
     */
    final override fun E(): Int {
        if (maxWidthPx == -1) {
            return super.E()
        }
        val horizontal = super.E()
        return StringUtils.limitToMaxWidth(n, maxWidthPx, 2, horizontal)
    }
}
