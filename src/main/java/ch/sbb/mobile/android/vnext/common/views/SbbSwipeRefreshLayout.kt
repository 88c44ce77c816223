/*
 * Swipe-to-refresh layout that sets its spinner's background and arrow colours from fixed colour
 * resources. When the XML gives an offset, it also moves the spinner's start and end positions.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2

class SbbSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        setProgressBackgroundColorSchemeColor(context.getColor(ColorResources2.white_or_charcoal))
        setColorSchemeColors(context.getColor(ColorResources2.black_or_white))

        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.SbbSwipeRefreshLayout)
        val defaultDimenPx = 0
        val progressViewOffsetStart = typedArray.getDimensionPixelSize(
            AttrIds.SbbSwipeRefreshLayout_progressViewOffsetStart,
            defaultDimenPx
        )
        val progressViewOffsetEnd = typedArray.getDimensionPixelSize(
            AttrIds.SbbSwipeRefreshLayout_progressViewOffsetEnd,
            defaultDimenPx
        )
        // Zero stands for "not set", so explicit zero offsets are treated like absent ones and the
        // library's default position stays. Example: start 0 and end 64px applies (false, 0, 64),
        // where false means the spinner is not scaled.
        if (progressViewOffsetStart != defaultDimenPx || progressViewOffsetEnd != defaultDimenPx) {
            setProgressViewOffset(false, progressViewOffsetStart, progressViewOffsetEnd)
        }
        typedArray.recycle()
    }
}
