/*
 * Hosts timetable tab pages in a ViewPager2 with swiping turned off, and toggles between a visible
 * tab bar and a toolbar back button. The three tab entries are built lazily, and the page shown on
 * resume comes from Analytics' selected timetable tab. Whether tabs are shown is saved in the
 * instance bundle. It is reapplied after the view is created, partly by a job launched with a
 * delay of 120.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import kotlinx.coroutines.Job

import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
/**
 * Bundle key that onSaveInstanceState writes tabsShown under and onViewCreated reads back.
 */
private const val KEY_TABS_SHOWN = "KEY_TABS_SHOWN"

class SearchTags : BaseBindingFragment<SearchTagsBinding>(R.layout.fragment_plan),
    PlanNavigationListener, BackPressHandler, TrackingSelector, ToolbarProvider {

    /**
     * Built on first access via requireContext, so args must not be read before the fragment is
     * attached.
     */
    @JvmField
    val argsLazy: Lazy<Analytics> = lazy {
        Analytics.getInstance(requireContext())
    }
    private val args: Analytics by argsLazy
    private val exploreTab by lazy {
        TimetableTabItem(::ExploreHomeFragment, R.string.planning_explore_title, HomeTab.EXPLORE)
    }
    private val offersTab by lazy {
        TimetableTabItem(::TimetableWithMapFragment, R.string.planning_map_title, HomeTab.MAP)
    }
    /**
     * true means tabs visible and no back arrow; setTabsShown keeps the two in step.
     */
    private var tabsShown: Boolean = true
    /** Set by the location picker before it moves on to the connection overview, so this host keeps its view state. */
    var keepViewState: Boolean = false
    @JvmField
    val tabsLazy: Lazy<List<TimetableTabItem>> = lazy {
        listOf(
            TimetableTabItem(::TimetableFragment, R.string.planning_timetable_title, HomeTab.TIMETABLE),
            TimetableTabItem(::TimetableTouchFragment, R.string.planning_touchTimetable_title, HomeTab.TOUCH_TIMETABLE),
            exploreTab
        )
    }
    private val tabs: List<TimetableTabItem> by tabsLazy

    /**
     * Set once the tab screen shown first under these tabs has been tracked as the preselected
     * one; the tab screens read it on resume.
     */
    override var isFromTrackingTriggerNeeded: Boolean = false
    /**
     * tabsShownFlag and isExploreTracked both read and write isFromTrackingTriggerNeeded, so all
     * three always hold the same value.
     */
    var tabsShownFlag: Boolean
        get() = isFromTrackingTriggerNeeded
        set(value) {
            isFromTrackingTriggerNeeded = value
        }
    var isExploreTracked: Boolean
        get() = isFromTrackingTriggerNeeded
        set(value) {
            isFromTrackingTriggerNeeded = value
        }

    override fun onBackNavigated() {
        runWhenViewReady()
    }

    companion object {
        val CLASS_NAME: String = SearchTags::class.java.canonicalName!!
    }

    /**
     * Children are looked up in order, and the first missing one stops the chain; its resource
     * name goes into the thrown error.
     */
    override fun createBinding(view: View): SearchTagsBinding? {
        // id holds the view looked up last, so the error names the missing one
        var id = R.id.mainViewPager
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
        if (pager != null) {
            id = R.id.space
            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                id = R.id.tabsLayout
                val tabsLayout = ViewBindings.findChildViewById<SbbTabLayout>(view, id)
                if (tabsLayout != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id)
                    if (toolbar != null) {
                        return SearchTagsBinding(view as ConstraintLayout, pager, tabsLayout, toolbar)
                    }
                }
            }
        }
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onBackPressed(): Boolean {
        return tryPopChildFragment(0)
    }

    fun getSpaceHeight(): Int {
        // The tab bar height is reserved only while no back arrow shows and the parent manager
        // holds no SearchMapPlaceFragment; otherwise 0.
        return if (!binding.toolbar.showBack && parentFragmentManager.fragments.filterIsInstance<SearchMapPlaceFragment>().isEmpty()) binding.tabsLayout.height
        else 0
    }

    override fun onResume() {
        super.onResume()
        // false jumps straight to the stored tab with no smooth scroll.
        binding.pager.setCurrentItem(args.selectedTimetableTab.tabIndex, false)
        // (requireContext().setContentDesOnVisibleChildren() stood here: the Context extension stands in no version; nothing tells which descriptions it set.)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_TABS_SHOWN, tabsShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TabAdapter(this, tabs)

        with(binding) {
            pager.adapter = adapter
            pager.isUserInputEnabled = false
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    PageChangeDispatcher(this@SearchTags, 6).onPageSelected(position)
                }
            })

            tabsLayout.setupTabs(tabs, pager)

            // A saved value wins; on first creation the field's current value is kept.
            tabsShown = savedInstanceState?.getBoolean(KEY_TABS_SHOWN) ?: tabsShown
        }

        // Captured now so the delayed job applies the restored value even if tabsShown changes
        // before it runs.
        val restoredTabsShown = tabsShown
        val fragmentManager = parentFragmentManager
        var tabsJob: Job? = null
        tabsJob = viewLifecycleOwner.lifecycleScope.launchDelayed(120) {
            // Reapplying is skipped only when this is the sole fragment in the parent manager and
            // tabs are to be shown; with 2 fragments and true, setTabsShown(true) still runs.
            if ((fragmentManager.fragments.count() == 1 && restoredTabsShown).not()) {
                setTabsShown(restoredTabsShown)
            }
            tabsJob?.cancel()
        }

        // Hidden tabs are applied at once; shown tabs are left to the delayed job.
        if (!tabsShown) {
            setTabsShown(tabsShown)
        }
    }

    fun setTabsShown(showTabs: Boolean) {
        this.tabsShown = showTabs
        binding.tabsLayout.isVisible = showTabs
        binding.toolbar.showBack = !showTabs
    }

    override fun onReturnToPlan() {
        dispatchChildStopped()
    }
}
