package com.cyletec
import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import com.cyletec.ExploreHeaderCoroutine as OverviewCollector

import com.cyletec.LifecycleCollector as LifecycleFlows
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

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

    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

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
                targetItem = items.filterIsInstance<ConnectionItem>().firstOrNull { item ->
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
            // The target item comes to rest at the top of the list.
            val scroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            scroller.targetPosition = index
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
        pendingLayoutListener?.let { binding.connectionRecyclerView.removeOnLayoutChangeListener(it) }
        pendingLayoutListener = null

        // A new search runs only when the time is not among the loaded items, and it keeps the
        // current timetable type.
        if (!scrollToTime(timestamp)) {
            viewModel.search(SearchTimeParameter(timestamp, viewModel.currentSearchTime().timetableType))

            // The scroll waits for the new results to be laid out, because scrolling now would
            // target the old list.
            if (viewModel.shouldScrollAfterSearch()) {
                binding.connectionRecyclerView.addOnLayoutChangeListener(
                    // Scroll to the selected time once the new data has been laid out; the
                    // listener goes once the scroll was made.
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            if (scrollToTime(timestamp)) {
                                v.removeOnLayoutChangeListener(this)
                                pendingLayoutListener = null
                            }
                        }
                    }.also { pendingLayoutListener = it }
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
        overviewViewModel.setFlowStep(direction, false)
        viewModel.updateAccessibility(AccessibilityUtils.isEnabled(requireContext()))

        with(binding) {
            // The list scrolls under the time chip header, which collapses with it.
            connectionRecyclerView.attachInterlock(header)

            screenLoadingView.setSubtitle(subtitleRes)
            header.timeSelectionListener = this@ExploreConnectionOverviewFragment

            LifecycleFlows.collect(
                viewLifecycleOwner,
                overviewViewModel.tripOffersFlow.filterNotNull(),
                null,
                OverviewCollector(this@ExploreConnectionOverviewFragment, null, 0)
            )

            // The full-screen loading view stays until the first connections or an error arrive.
            LifecycleFlows.collect(viewLifecycleOwner, viewModel.connectionsFlow(), null) { items: List<ConnectionItem> ->
                screenLoadingView.isVisible = items.isEmpty() && viewModel.uiStateFlow().value == null
            }

            // The last search error is shown in the error view; its retry searches the same time
            // again.
            LifecycleFlows.collect(viewLifecycleOwner, viewModel.uiStateFlow().filterNotNull(), null) { error: AppError ->
                screenLoadingView.isVisible = false
                connectionErrorView.showError(error.toUiError()) {
                    viewModel.search(viewModel.currentSearchTime())
                }
            }

            // Until this runs, and again after onDestroyView, adapter is null, and scrollToTime
            // returns false.
            adapter = ConnectionOverviewController(
                context = requireContext(),
                viewModel = viewModel,
                isOutboundOnly = false,
                lifecycleOwner = viewLifecycleOwner,
                listView = connectionRecyclerView,
                hasSideSwipeNavigation = true,
                // No header binder: the controller reads none (the time chip header stays in the
                // layout).
                listHeaderBinder = null,
                onConnectionClicked = ::onConnectionClicked,
                // Stateless no-ops (shared lambda instances capturing nothing): the explore list
                // has no alternatives and no refresh row action of its own.
                onAlternativeConnectionClicked = {},
                onRefreshClicked = {},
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
        pendingLayoutListener = null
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

/**
 * Told of a time chosen in the explore overview's time chip header (ExploreTimeChipHeaderView): the
 * chip's time of day. ExploreConnectionOverviewFragment scrolls to it or searches from it.
 */
fun interface TimeSelectionListener {
    fun onTimeSelected(time: LocalTime)
}

/**
 * The connection list view model of an explore overview step, as ExploreConnectionOverviewFragment
 * reads it (written from its calls): the list and its paging (ConnectionOverviewCallbacks, what
 * ConnectionOverviewController follows), the step's trip type and search time, a new search from a
 * chosen time, and the last search error. TripOfferSelectionViewModel (national) implements it.
 */
interface TicketOverviewViewModel : ConnectionOverviewCallbacks {
    fun currentTripType(): TicketTripType

    fun currentSearchTime(): SearchTimeParameter

    /** The departure of the first connection loaded, null while none is. */
    fun firstConnectionTime(): LocalDateTime?

    fun search(time: SearchTimeParameter)

    /** Whether the screen scrolls to the chosen time once the new results are laid out. */
    fun shouldScrollAfterSearch(): Boolean

    fun updateAccessibility(enabled: Boolean)

    fun connectionsFlow(): StateFlow<List<ConnectionItem>>

    /** The last search error, null while there is none. */
    fun uiStateFlow(): StateFlow<AppError?>
}
