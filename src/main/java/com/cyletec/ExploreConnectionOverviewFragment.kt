package com.cyletec
import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import com.cyletec.ExploreHeaderCoroutine as OverviewCollector

import com.cyletec.LifecycleCollector as LifecycleFlows
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView
import java.time.LocalDateTime
import java.time.LocalTime

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
abstract class ExploreConnectionOverviewFragment :
    BaseBindingFragment<ExploreConnectionOverviewBinding>(LayoutIds3.fragment_explore_connection_overview),
    TimeSelectionListener {

    protected abstract val viewModel: TicketOverviewViewModel

    protected abstract val overviewViewModel: ExploreViewModel

    /**
     * The string resource shown as the loading view's subtitle.
     */
    protected abstract val subtitleRes: Int

    private var adapter: ConnectionOverviewController? = null

    private val viewModelLazy2 = lazy(FragmentLambda2(this, 0))

    private val trackerLazy = lazy(FragmentLambda2(this, 1))

    protected val tracker: Tracker
        get() = trackerLazy.value as Tracker

    override fun createBinding(view: View): ViewBinding? {
        // id is reassigned before each lookup, so the failure message names the first view that is
        // missing.
        var id = ResourceIds.connectionErrorView
        val connectionErrorView = ViewBindings.findChildViewById(view, id) as ErrorView?
        if (connectionErrorView != null) {
            id = ResourceIds.connectionRecyclerView
            val connectionRecyclerView = ViewBindings.findChildViewById(view, id) as InterlockableRecyclerView?
            if (connectionRecyclerView != null) {
                id = ResourceIds.header
                val header = ViewBindings.findChildViewById(view, id) as ExploreTimeChipHeaderView?
                if (header != null) {
                    id = ResourceIds.screenLoadingView
                    val screenLoadingView = ViewBindings.findChildViewById(view, id) as SbbIpvLoadingView?
                    if (screenLoadingView != null) {
                        return ExploreConnectionOverviewBinding(view as ConstraintLayout, connectionErrorView, connectionRecyclerView, header, screenLoadingView)
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        // Reached only when a lookup failed, and then the caller gets no binding.
        return null
    }

    /**
     * Smooth-scrolls to the first list item departing at or after the given [time].
     * Returns `true` if a scroll was performed, `false` if no such item is loaded (yet).
     */
    fun scrollToTime(time: LocalDateTime): Boolean {
        var targetItem: ConnectionItem? = null
        val items = adapter?.listAdapter?.items
        if (items != null) {
            val firstTime = viewModel.firstConnectionTime()
            // A time earlier than the first loaded connection never matches, so the caller starts
            // a new search instead of scrolling to the top.
            if (firstTime != null && items.isNotEmpty() && !time.isBefore(firstTime)) {
                // Picks the first item departing at or after time. Items without a departure time
                // never match.
                targetItem = items.firstOrNull { item: ConnectionItem ->
                    item.departureTime?.isAfter(time) == true || item.departureTime?.isEqual(time) == true
                }
            }
        }

        val currentItems = adapter?.listAdapter?.items ?: return false
        // A target that is no longer in the current list counts as not found.
        val index = targetItem?.let { currentItems.indexOf(it) } ?: -1
        if (index == -1) {
            return false
        }
        // Clears any pending scroll so it cannot override this explicit one.
        adapter?.scrollPending = false
        val interlock = binding.connectionRecyclerView.interlock
        if (interlock != null) {
            val recyclerView = interlock.recyclerView as InterlockableRecyclerView
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val scroller = SnapSmoothScroller(2, recyclerView.context)
            scroller.targetPosition = index
            // Set before startSmoothScroll so the flag is already in place when the scroll begins.
            interlock.smoothScrollRequested = true
            layoutManager.startSmoothScroll(scroller)
        }
        return true
    }

    abstract fun resolveSearchTime(time: LocalDateTime): LocalDateTime

    override fun onTimeSelected(time: LocalTime) {
        val type = viewModel.currentTripType()
        tracker.trackClick(
            TrackingClick(
                DateTimeUtils.formatTime(time, DatePattern.PATTERN_HOUR_MINUTE),
                if (type == TicketTripType.OUTWARDS) {
                    TrackingScreen("Verbindungsübersicht Hinfahrt")
                } else {
                    TrackingScreen("Verbindungsübersicht Rückfahrt")
                }
            )
        )

        // Uses the date at the list's visible boundary in departure mode, so a chip selects that
        // time on the day being viewed. When nothing is listed, it falls back to the current
        // search date. For example, viewing 14 March and choosing 09:30 gives 14 March 09:30
        // before resolveSearchTime.
        val date = adapter?.listAdapter?.getVisibleBoundaryTime(SearchTimeMode.DEPART_AT)?.toLocalDate()
            ?: viewModel.currentSearchTime().searchDateTime.toLocalDate()
        val timestamp = resolveSearchTime(date.atTime(time))

        // A new search runs only when the time is not among the loaded items, and it keeps the
        // current timetable type.
        if (!scrollToTime(timestamp)) {
            viewModel.search(SearchTimeParameter(timestamp, viewModel.currentSearchTime().timetableType))

            // The scroll waits for the new results to be laid out, because scrolling now would
            // target the old list.
            if (viewModel.shouldScrollAfterSearch()) {
                binding.connectionRecyclerView.addOnLayoutChangeListener(
                    // Scroll to the selected time once the new data has been laid out.
                    ScrollOnLayoutListener(2, this, timestamp)
                )
            }
        }
    }

    protected abstract fun onConnectionClicked(item: ConnectionItem3)

    protected abstract fun onConnectionOfferClicked(item: ConnectionItem3, travelClass: TravelClass)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the direction in the explore view model in step with this screen's trip type.
        val direction = if (viewModel.currentTripType() == TicketTripType.OUTWARDS) ConnectionDirection.OUTBOUND else ConnectionDirection.RETURN
        overviewViewModel.selectDirection(direction, false)
        viewModel.updateAccessibility(AccessibilityUtils.isAccessibilityEnabled(requireContext()))

        with(binding) {
            connectionRecyclerView.attachInterlockWithDefaults(
                header,
                minCenterEdgePadding = -resources.getDimensionPixelSize(DimenRes.dp24)
            )

            screenLoadingView.setSubtitle(subtitleRes)

            LifecycleFlows.collect(
                viewLifecycleOwner,
                FlowTransform(overviewViewModel.tripOffersFlow, 5),
                null,
                OverviewCollector(this@ExploreConnectionOverviewFragment, null, 0)
            )

            // A single instance is handed to the results collector, so its state carries over
            // between emissions.
            val previousExpandedState = SkipUpdatesFlowCollectorImpl()
            LifecycleFlows.collect(
                viewLifecycleOwner,
                viewModel.connectionsFlow(),
                null,
                ResultsCollector(previousExpandedState, this@ExploreConnectionOverviewFragment, null)
            )

            LifecycleFlows.collect(
                viewLifecycleOwner,
                FlowTransform(viewModel.uiStateFlow(), 5),
                null,
                OverviewCollector(this@ExploreConnectionOverviewFragment, null, 1)
            )

            // Until this runs, and again after onDestroyView, adapter is null, and scrollToTime
            // returns false.
            adapter = ConnectionOverviewController(
                context = requireContext(),
                viewModel = viewModel,
                isOutboundOnly = false,
                lifecycleOwner = viewLifecycleOwner,
                listView = connectionRecyclerView,
                hasSideSwipeNavigation = true,
                listHeaderBinder = ConnectionHeaderBinder(
                    header.binding.dateSelector.binding.dateLabel,
                    false,
                    header.binding.timeChipScrollView,
                    null,
                    header,
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR
                ),
                onConnectionClicked = ::onConnectionClicked,
                onAlternativeConnectionClicked = SharedLambda(0, 20),
                onRefreshClicked = SharedLambda(0, 21),
                onConnectionOfferClicked = ::onConnectionOfferClicked
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val viewVariant: TrackingScreen
        if (viewModel.currentTripType() == TicketTripType.OUTWARDS) {
            // Uses the same screen names as the click tracking in onTimeSelected, so clicks and
            // screen views share one label per direction.
            viewVariant = TrackingScreen("Verbindungsübersicht Hinfahrt")
        } else {
            viewVariant = TrackingScreen("Verbindungsübersicht Rückfahrt")
        }
        tracker.trackScreenTransition(viewVariant, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the controller together with the view, so it holds no reference to the destroyed
        // list.
        adapter = null
    }

    companion object {
        val CLASS_NAME: String = ExploreConnectionOverviewFragment::class.java.canonicalName
        /**
         * Built from the canonical class name, for example
         * "com.cyletec.ExploreConnectionOverviewFragment.RETURN".
         */
        val RETURN_KEY: String = CLASS_NAME + ".RETURN"
    }
}
