package com.cyletec

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout

/**
 * One-shot layout listener: after the next layout pass it removes itself. Kind 8 (LocationTileView)
 * hides the tile's icon when its label needs more than one line; kind 7 resizes the tabs of the
 * horizontal fancy tab layout to the size computed before that layout.
 */
class ViewLayoutChangeListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        when (kind) {
            8 -> {
                val binding = target as CardViews
                (binding.secondView as ImageView).visibility =
                    if ((binding.thirdView as TextView).lineCount > 1) View.GONE else View.VISIBLE
            }
            else -> (target as FancyHorizontalTabLayout).applyTabSize()
        }
    }
}
