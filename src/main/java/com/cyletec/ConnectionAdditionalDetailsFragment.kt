/*
 * Hosts a pager of up to two detail pages for a connection: journey information and train
 * formation. onCreate reads the trip id, the paths and the compound train from the arguments. From
 * these it builds the tab list of page factories, chooses a pending initial tab and registers
 * listeners for the children's results. onViewCreated attaches that list to the pager and the tab
 * layout. It applies the pending tab once and hides the tab strip unless there are two tabs. The
 * back press returns what tryPopChildFragment(0) reports.
 */
package com.cyletec
import androidx.viewbinding.ViewBinding

import androidx.core.os.BundleCompat
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView

import androidx.viewbinding.ViewBindings
class ConnectionAdditionalDetailsFragment : BaseBindingFragment<ConnectionAdditionalDetailsBinding>(LayoutIds3.fragment_connection_additional_details), BackPressHandler {

    // Tab to select once the pager exists; -1 means none pending.
    var initialTabIndex = -1

    /**
     * Must be set before onViewCreated reads it; onCreate sets it only when the fragment has
     * arguments.
     */
    lateinit var tabs: List<SourcedEntry>

    /**
     * True only when both paths were given; a list of one or no tabs hides the tab strip.
     */
    var showTabLayout = true

    // The back hook of BackPressHandler's other version (tab-root callbacks); nothing calls it yet.
    fun handleBackPress() {
        navigateBack()
    }

    /**
     * id tracks the view being checked, so the exception names the first missing one, in the order
     * content, header, space, space2, tabsLayout, toolbar, viewPager. The two Space views are only
     * checked and are not kept in the binding.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = android.R.id.content
        if ((ViewBindings.findChildViewById(view, android.R.id.content) as ConstraintLayout?) != null) {
            id = ResourceIds.header
            val connectionAdditionalDetailsHeaderView = ViewBindings.findChildViewById(view, id) as ConnectionAdditionalDetailsHeaderView?
            if (connectionAdditionalDetailsHeaderView != null) {
                id = ResourceIds.space
                if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                    id = ResourceIds.space2
                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                        id = ResourceIds.tabsLayout
                        val sbbTabLayout = ViewBindings.findChildViewById(view, id) as SbbTabLayout?
                        if (sbbTabLayout != null) {
                            id = ResourceIds.toolbar
                            val sbbToolbar2 = ViewBindings.findChildViewById(view, id) as SbbToolbar?
                            if (sbbToolbar2 != null) {
                                id = ResourceIds.viewPager
                                val viewPager22 = ViewBindings.findChildViewById(view, id) as ViewPager2?
                                if (viewPager22 != null) {
                                    return ConnectionAdditionalDetailsBinding(view as ConstraintLayout, connectionAdditionalDetailsHeaderView, sbbTabLayout, sbbToolbar2, viewPager22)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    override fun onBackPressed(): Boolean {
        return tryPopChildFragment(0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without arguments nothing below runs: tabs stays unset, initialTabIndex stays as it was,
        // and no result listeners are registered.
        val bundle2 = arguments ?: return
        val string = bundle2.getString("ARG_TRIP_APP_ID")
        val string2 = bundle2.getString("ARG_ITINERARY_PATH")
        val string3 = bundle2.getString("ARG_FORMATION_PATH")
        // Reads the parcelable with its class given, the same way on every API level; the result
        // is null when the key is absent.
        val compoundTrainResponseDto2 = BundleCompat.getParcelable(bundle2, "ARG_COMPOUND_TRAIN", CompoundTrainResponseDto::class.java)
        // The pages are built by the pager on demand: the journey information over the itinerary
        // path, the train formation over the formation path (with its own header hidden).
        val itineraryTab = { path: String ->
            JourneyInformationFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_TRIP_APP_ID", string)
                    putString("ARG_ITINERARY_PATH", path)
                }
            }
        }
        // Each call builds a new fragment with its own arguments bundle, so every page the pager
        // asks for is a fresh instance.
        val formationTab = { path: String ->
            TrainFormationFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_TRIP_APP_ID", string)
                    putString("ARG_FORMATION_PATH", path)
                    putBoolean("ARG_SHOW_HEADER", false)
                    putParcelable("ARG_COMPOUND_TRAIN", compoundTrainResponseDto2)
                }
            }
        }
        // The tab order is fixed, itinerary first. With both paths there are 2 tabs and formation
        // is index 1; with only the formation path there is 1 tab, and formation is index 0.
        tabs = if (string2 != null && string3 != null) {
            listOf(SourcedEntry({ itineraryTab(string2) }, StringResourceIds2.label_fahrtinformationen, null), SourcedEntry({ formationTab(string3) }, StringResourceIds2.title_trainformation, null))
        } else if (string2 != null) {
            listOf(SourcedEntry({ itineraryTab(string2) }, StringResourceIds2.label_fahrtinformationen, null))
        } else if (string3 != null) {
            listOf(SourcedEntry({ formationTab(string3) }, StringResourceIds2.title_trainformation, null))
        } else {
            emptyList()
        }
        // Only set while no tab is pending. ARG_OPEN_FORMATION true gives 1, which points to the
        // formation tab only when both paths were given.
        if (initialTabIndex == -1) {
            initialTabIndex = if (bundle2.getBoolean("ARG_OPEN_FORMATION", false)) 1 else 0
        }
        showTabLayout = tabs.size > 1
        val key = JourneyInformationFragment.headerInfoKey
        // The header-info keys of both child types share handler kind 0, and the timestamp keys
        // share kind 1; each listener also receives its own key.
        childFragmentManager.setFragmentResultListener(key, this, ChildResultListener(key, this, 0))
        val key2 = JourneyInformationFragment.lastUpdateTimestampKey
        childFragmentManager.setFragmentResultListener(key2, this, ChildResultListener(key2, this, 1))
        val key3 = TrainFormationFragment.KEY_HEADER_INFO
        childFragmentManager.setFragmentResultListener(key3, this, ChildResultListener(key3, this, 0))
        val key4 = TrainFormationFragment.KEY_LAST_UPDATE_TIMESTAMP
        childFragmentManager.setFragmentResultListener(key4, this, ChildResultListener(key4, this, 1))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding!!
        val tabsLayout = binding.tabsLayout
        val viewpager = binding.viewPager
        // The adapter and setupTabs below get the same tabs list, so page positions and tab
        // positions match.
        viewpager.setAdapter(TabAdapter(this, tabs))
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        viewpager.setUserInputEnabled(false)
        // Registered before the setCurrentItem below, so that jump reaches the callback whenever
        // it changes the page.
        viewpager.registerOnPageChangeCallback(PagerSyncListener(binding, this))
        // The jump is made without smooth scrolling. The index is then reset to -1, so the initial
        // tab is applied only once per fragment instance.
        if (initialTabIndex != -1) {
            viewpager.setCurrentItem(initialTabIndex, false)
            initialTabIndex = -1
        }
        tabsLayout.setupTabs(tabs, viewpager)
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden tab strip takes no space in the
        // layout.
        tabsLayout.setVisibility(if (showTabLayout) 0 else 8)
    }

    companion object {
        @JvmStatic  val TAG: String = ConnectionAdditionalDetailsFragment::class.java.getCanonicalName()
    }
}
