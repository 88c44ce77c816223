/*
 * Hosts the trips screen: a two-page ViewPager2 for saved trips and commutes, joined to a tab
 * layout. Each page change stores the selected tab's name in shared preferences, and onResume
 * restores it, falling back to TRIP_LIST. onActivated and onDeactivated pass on to
 * runWhenViewReady and dispatchChildStopped.
 */
package com.cyletec
import com.cyletec.ListTab as TripsTab

import android.os.Bundle
import com.cyletec.SourcedEntry as TabEntry
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar

class TripsRootFragment :
    BaseBindingFragment<FragmentTripsBinding>(R.layout.fragment_trips),
    BackPressHandler {

    companion object {
        @JvmField
        val CANONICAL_NAME: String = TripsRootFragment::class.java.canonicalName!!

        private const val KEY_SELECTED_TAB = "KEY_SELECTED_TRIPS_FRAGMENT_TAB"
    }

    /**
     * Pages are found by matching ListTab.tabIndex against positions in this list, so the order
     * here must agree with those indices.
     */
    val tabs = listOf(
        TabEntry(TripListFragment.Companion::newInstance, R.string.trips_root_tabular_title_saved, null),
        TabEntry(CommuteListFragment.Companion::newInstance, R.string.trips_root_tabular_title_commute, null),
    )

    val prefs: AppPreferences by lazy { AppPreferences.getInstance(requireContext()) }

    override fun onActivated() {
        runWhenViewReady()
    }

    /**
     * Same pattern as other bindings: id names the first missing view in the thrown message; space
     * and toolbar are only checked for presence.
     */
    override fun createBinding(view: View): FragmentTripsBinding {
        // The pager uses the platform content id, not an app id.
        var id = android.R.id.content
        run {
            val content = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = R.id.space
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.tabsLayout
            val tabsLayout = ViewBindings.findChildViewById<SbbTabLayout>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<SbbToolbar>(view, id) ?: return@run
            return FragmentTripsBinding(view as ConstraintLayout, content, tabsLayout)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = TabAdapter(this, tabs)
        with(binding.content) {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the tab layout or setCurrentItem.
            isUserInputEnabled = false
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // A position with no matching tab returns early and leaves the stored
                        // preference unchanged.
                        val selectedTab = TripsTab.values().firstOrNull { it.tabIndex == position } ?: return
                        prefs.sharedPreferences.edit().putString(KEY_SELECTED_TAB, selectedTab.name).apply()
                    }
                },
            )
        }

        binding.tabsLayout.setupWithPager(tabs, binding.content)
    }

    override fun onResume() {
        super.onResume()
        val pager = binding.content
        // Restores the last selected tab, falling back to the trip list
        val selectedTabName = prefs.sharedPreferences.getString(KEY_SELECTED_TAB, null)
        // The match is case-sensitive; a null or unknown stored name gives TRIP_LIST.
        val selectedTab = TripsTab.values().firstOrNull { it.name.equals(selectedTabName, ignoreCase = false) }
            ?: TripsTab.TRIP_LIST
        // false jumps without a scroll animation; a resulting page change writes the same name
        // back to preferences.
        pager.setCurrentItem(selectedTab.tabIndex, false)
    }

    override fun onDeactivated() {
        dispatchChildStopped()
    }
}

/**
 * Passes straight through to setupTabs with the same tab list and pager.
 */
private fun SbbTabLayout.setupWithPager(tabs: List<TabEntry>, pager: ViewPager2) = setupTabs(tabs, pager)
