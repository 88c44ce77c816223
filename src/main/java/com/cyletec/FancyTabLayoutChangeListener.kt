/*
 * Applies the tab layout's icon size to its tab icons after a layout pass, then passes the size to
 * the wave view and sets up accessibility. Mode 0 resizes and pads every icon. It updates the wave
 * view at once only if the layout is already laid out with no layout pending. Otherwise it
 * registers a mode 1 listener, which does just the wave-view and accessibility step on the
 * layout's next layout change. Each listener removes itself from the view that called it, so it
 * runs once.
 */
package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout

class FancyTabLayoutChangeListener(
    @JvmField
    val layout: FancyVerticalTabLayout,
    @JvmField
    val mode: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (mode) {
            0 -> {
                // Removed before the icons' layout params change, because that change triggers
                // another layout, which would otherwise call this listener again.
                v.removeOnLayoutChangeListener(this)
                val margin = FancyVerticalTabLayout.getIconPadding(layout)
                layout.tabIcons.forEach {
                    val layoutParams = it.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    layoutParams.width = layout.iconSize
                    layoutParams.height = layout.iconSize
                    // Assigning the params back requests a new layout, so the new width and height
                    // take effect.
                    it.layoutParams = layoutParams
                    it.setPadding(margin, margin, margin, margin)
                }
                if (layout.isLaidOut && !layout.isLayoutRequested) {
                    layout.fancyTabWaveView.setIconSize(layout.iconSize)
                    layout.setupAccessibility(layout.context.isAccessibilityEnabled())
                } else {
                    // Wait for the pending layout pass before updating the wave view
                    layout.addOnLayoutChangeListener(FancyTabLayoutChangeListener(layout, 1))
                }
                return
            }
            else -> {
                // For mode 1, v is the tab layout the listener was added to, so this removal keeps
                // it from running again.
                v.removeOnLayoutChangeListener(this)
                layout.fancyTabWaveView.setIconSize(layout.iconSize)
                layout.setupAccessibility(layout.context.isAccessibilityEnabled())
                return
            }
        }
    }
}
