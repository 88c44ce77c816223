package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout

/**
 * One-shot layout listener: after the next layout pass it removes itself and resizes the tabs of
 * the horizontal fancy tab layout to the size computed before that layout.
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
        (target as FancyHorizontalTabLayout).applyTabSize()
    }
}
