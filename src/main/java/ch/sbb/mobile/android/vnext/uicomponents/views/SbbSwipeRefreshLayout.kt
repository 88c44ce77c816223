/*
 * Swipe-to-refresh layout that applies fixed spinner and background colours from resources, plus
 * optional start and end spinner offsets read from XML attributes in init; setOffsets changes the
 * offsets later from code.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes

class SbbSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    init {

        setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                context,
                ColorIds.white_or_charcoal
            )
        )
        setColorSchemeColors(ContextCompat.getColor(context, ColorIds.black_or_white))

        val styledAttributes =
            context.obtainStyledAttributes(attrs, StyleableRes.SbbSwipeRefreshLayout)
        val startOffset =
            styledAttributes.getDimensionPixelSize(StyleableRes.SbbSwipeRefreshLayout_progressViewOffsetStart, 0)
        val endOffset =
            styledAttributes.getDimensionPixelSize(StyleableRes.SbbSwipeRefreshLayout_progressViewOffsetEnd, 0)
        // Both offsets default to 0, and when both stay 0 the superclass's own spinner position is
        // left untouched.
        if (startOffset != 0 || endOffset != 0) {
            setProgressViewOffset(false, startOffset, endOffset)
        }
        styledAttributes.recycle()
    }

    fun setOffsets(start: Int, end: Int) {
        // Unlike the attribute path, this applies zero offsets as well, and false keeps the
        // spinner from scaling.
        setProgressViewOffset(false, start, end)
    }
}
