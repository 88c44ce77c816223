package com.cyletec

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager adapter of a screen's tabs: one page per entry, whose fragment
 * the entry's source function creates.
 */
class TabAdapter(fragment: Fragment, private val tabs: List<SourcedEntry>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].source.invoke() as Fragment
}
