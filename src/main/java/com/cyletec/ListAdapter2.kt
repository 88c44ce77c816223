package com.cyletec

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.KClass

/**
 * Pager adapter of the main tabs: each page is a TabHostFragment over the tab's first screen, which
 * keeps the fragments shown in it on its own back stack (its fragmentContainer).
 */
class ListAdapter2(activity: FragmentActivity, private val fragmentClasses: List<KClass<*>>) :
    FragmentStateAdapter(activity) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** Fragments to show in pages that are not created yet, by position. */
    private val pending = mutableMapOf<Int, PendingNavigation<Fragment>>()

    override fun getItemCount(): Int = fragmentClasses.size

    override fun createFragment(position: Int): Fragment =
        TabHostFragment.newInstance(fragmentClasses[position].java).apply { pendingTab = pending.remove(position) }

    /**
     * Drops every fragment shown in the page at position, back to the tab's first screen.
     */
    fun resetTab(position: Int) {
        (pageAt(position) as? TabHostFragment)?.let { TabHostFragment.commitInitFragment(it) }
    }

    /**
     * Shows fragment on top of the page at position, on the page's back stack under backStackName.
     */
    fun showFragment(position: Int, fragment: Fragment, backStackName: String) {
        val navigation = PendingNavigation(fragment, backStackName)
        val host = pageAt(position) as? TabHostFragment
        if (host == null) {
            pending[position] = navigation
        } else {
            host.pendingTab = navigation
            if (host.isAdded) host.applyPendingTab(navigation)
        }
    }

    private fun pageAt(position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f" + getItemId(position))
}
