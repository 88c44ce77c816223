/*
 * Lays out a two-column grid whose horizontal padding is recomputed from the current width,
 * keeping the content within the match_parent_with_max_width dimension.
 */
package ch.sbb.mobile.android.vnext.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.StringUtils

/**
 * Grid layout manager that limits its content to the match_parent_with_max_width dimension.
 */
class ResponsiveGridLayoutManager(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read once at construction; when it is -1 the width limit is off and the normal padding is
     * returned.
     */
    val maxWidthPx: Int =
        context.resources.getDimensionPixelSize(DimensionRes.match_parent_with_max_width)

    init {
        // Set in init, which runs after the GridLayoutManager constructor, so it replaces any span
        // count read from the XML attributes.
        spanCount = 2
    }

    /**
     * Recomputed on every call from the current width, so the padding follows size changes; the
     * right side uses the same calculation.
     */
    override fun getPaddingLeft(): Int {
        if (maxWidthPx == -1) {
            return super.getPaddingLeft()
        }
        return StringUtils.limitToMaxWidth(width, maxWidthPx, 2, super.getPaddingLeft())
    }

    override fun getPaddingRight(): Int {
        if (maxWidthPx == -1) {
            return super.getPaddingRight()
        }
        return StringUtils.limitToMaxWidth(width, maxWidthPx, 2, super.getPaddingRight())
    }
}
