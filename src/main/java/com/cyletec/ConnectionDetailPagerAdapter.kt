package com.cyletec

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Written from its caller (ConnectionDetailFragment, whose detailsViewPager shows one page per
 * DetailItemType at its position): the connection detail list (DETAIL) and the journey companion
 * with its route map (COMPANION). The pages are children of the detail fragment, which both look up
 * as their parent (its view model, header and toolbar).
 */
class ConnectionDetailPagerAdapter(fragment: ConnectionDetailFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = DetailItemType.entries.size

    override fun createFragment(position: Int): Fragment = when (DetailItemType.entries[position]) {
        DetailItemType.DETAIL -> ConnectionDetailListFragment()
        DetailItemType.COMPANION -> RouteFragment()
    }
}
