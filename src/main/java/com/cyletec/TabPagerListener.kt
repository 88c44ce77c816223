package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout

/**
 * Tab listener of the horizontal fancy tab layout: a selected tab shows its page, without the
 * page animation, and the tabs' selected state follows.
 */
class TabPagerListener(
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val viewPager: ViewPager2,
    @JvmField val layout: FancyHorizontalTabLayout,
    @JvmField val kind: Int,
) : FancyTabListener {
    override fun onOpen(position: Int) {
        if (position < adapter.itemCount) {
            viewPager.setCurrentItem(position, false)
        }
        layout.updateSelectedState()
    }
}
