package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView
import kotlin.math.max

/**
 * Written from its caller (CommuteCreateFragment.onViewCreated): interlocks the dep/dest view with
 * the scroll view below it. Scrolling the content down shrinks the dep/dest view by the distance
 * scrolled and scrolling back up grows it (the view clamps to its own minimum and maximum), and
 * once the scrolling settles the view snaps to the nearer of the two. The content keeps
 * [bottomOffsetPx] free at its end, so its last part can scroll clear of what lies over the bottom
 * of the screen. It registers itself on construction.
 */
class DepDestScrollInterlock(
    private val depDest: DepDestView,
    private val scroll: ListenableScrollView,
    private val bottomOffsetPx: Int,
) : ListenableScrollView.ScrollListener {

    init {
        scroll.clipToPadding = false
        scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, max(scroll.paddingBottom, bottomOffsetPx))
        scroll.setScrollListener(this)
    }

    override fun onScroll(scrollBy: Int) {
        depDest.adjustHeightBy(scrollBy)
    }

    override fun onSettled() {
        depDest.snapToNearestHeight()
    }
}
