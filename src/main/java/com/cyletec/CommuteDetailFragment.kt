package com.cyletec
import com.cyletec.DurationRefreshListener as DepDestListener
import com.cyletec.ItemActionListener as ConnectionItemCallback
import com.cyletec.DialogResultHandler3 as CommuteDetailResultListener
import com.cyletec.collectWhenStarted as collectLifecycleFlow

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.views.CommuteHeaderView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import androidx.viewbinding.ViewBindings
/**
 * Detail screen of a commute route with the connections of the selected direction.
 */
class CommuteDetailFragment :
    BaseBindingFragment<CommuteDetailBinding>(R.layout.fragment_commute_detail),
    DepDestListener {

    lateinit var connectionListAdapter: ConnectionOverviewAdapter

    val viewModel by viewModels<TripState>(factoryProducer = CommuteDetailCallback(this, 2))

    val tracker: Tracker by lazy(CommuteDetailCallback(this, 3))

    private val showInSocialModeView: Boolean by lazy(CommuteDetailCallback(this, 4))

    override fun createBinding(view: View): CommuteDetailBinding? {
        // missingId is updated before each lookup, so the failure message names the first view
        // that was not found.
        var missingId = R.id.connectionRecyclerView
        val recyclerView: InterlockableRecyclerView? = ViewBindings.findChildViewById(view, missingId)
        if (recyclerView != null) {
            missingId = android.R.id.content
            val content: FrameLayout? = ViewBindings.findChildViewById(view, android.R.id.content)
            if (content != null) {
                missingId = R.id.errorView
                val errorView: ErrorView? = ViewBindings.findChildViewById(view, missingId)
                if (errorView != null) {
                    missingId = R.id.header
                    val header: CommuteHeaderView? = ViewBindings.findChildViewById(view, missingId)
                    if (header != null) {
                        missingId = R.id.screenLoadingView
                        val screenLoading: SbbLoadingView? = ViewBindings.findChildViewById(view, missingId)
                        if (screenLoading != null) {
                            missingId = R.id.showAllConnectionsButton
                            val button: MaterialButton? = ViewBindings.findChildViewById(view, missingId)
                            if (button != null) {
                                missingId = R.id.toolbar
                                if (ViewBindings.findChildViewById<SbbToolbar>(view, missingId) != null) {
                                    missingId = R.id.underlapToolbarSpace
                                    if (ViewBindings.findChildViewById<Space>(view, missingId) != null) {
                                        // The root view must be a ConstraintLayout, or the cast
                                        // throws. The toolbar and the space are only checked for
                                        // presence and are not passed to the binding.
                                        return CommuteDetailBinding((view as ConstraintLayout), recyclerView, content, errorView, header, screenLoading, button)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The null return is reached only if raise returns normally.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onTimeChanged(
        timeChangedInterval: Duration,
        isInPast: Boolean
    ) {
        // Only a shift of at least one minute that is not in the past clears the direction and
        // reloads. Shorter shifts and past shifts are ignored.
        if (timeChangedInterval >= 1.toDuration(DurationUnit.MINUTES) && !isInPast) {
            viewModel.selectedDirection = null
            viewModel.reload()
        }
    }

    /**
     * Opens the editor of the route.
     */
    fun openEditRoute() {
        tracker.trackClick(TrackingClick("Bearbeiten", TrackingScreen("Pendlerstrecke Men\u00fc", true)))

        showFragment(
            EditRouteFragments.newEditFragment(viewModel.routeState.value),
            EditRouteFragment.CANONICAL_NAME,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each request key has its own listener. The keys are prefixed with the canonical class
        // name, so they don't clash with other fragments' keys.
        registerResultListener(REQUEST_KEY_MORE_OPTIONS_DIALOG, CommuteDetailResultListener(this, 0))

        registerResultListener(REQUEST_KEY_DELETE_DIALOG, CommuteDetailResultListener(this, 1))

        registerResultListener(REQUEST_KEY_ERROR_DIALOG, CommuteDetailResultListener(this, 2))

        registerResultListener(REQUEST_KEY_PREVENT_PURCHASE_DIALOG, CommuteDetailResultListener(this, 3))
    }

    override fun onResume() {
        super.onResume()

        tracker.trackScreen(TrackingScreen("Pendeln Detail"), null)
        // On every resume, changed is overwritten with the current isReturnTripEnabled value.
        viewModel.changed.value = viewModel.isReturnTripEnabled
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val itemCallback = ConnectionItemCallback(this, 0)
        // The same itemCallback also backs the swipe handling attached below.
        connectionListAdapter = ConnectionOverviewAdapter(showInSocialModeView, itemCallback)

        val content = binding
        val headerView = content.header
        headerView.setOnMoreOptionsClickListener(CommuteDetailCallback(this, 0))
        content.showAllConnectionsButton.setOnClickListener(FragmentClickListener(this, 18))

        val recyclerView = content.connectionRecyclerView
        recyclerView.addOnScrollListener(ConnectionListScrollListener(this))
        recyclerView.adapter = connectionListAdapter
        recyclerView.addItemDecoration(BottomSpaceDecoration(R.dimen.dp8))

        SwipeHelper(ItemTouchCallback(itemCallback, null)).attachTo(recyclerView)

        // The header shifts with the list by at most the tab layout bottom offset. The negative
        // top offset pulls the content up by dp8, and the error and loading views stay pinned.
        recyclerView.attachInterlockWithDefaults(
            interlock = headerView,
            interlockMaxShift = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset),
            setupMarginOffsetTop = -resources.getDimensionPixelSize(R.dimen.dp8),
            pinnedViews = listOf(content.errorView, content.screenLoadingView)
        )

        // These flows are collected against the view's lifecycle owner, so collection follows the
        // view rather than the fragment instance.
        viewLifecycleOwner.collectLifecycleFlow(viewModel.connectionsState, null, CommuteDetailStateCollector(this, null, 0))

        viewLifecycleOwner.collectLifecycleFlow(viewModel.timetableState, null, CommuteDetailStateCollector(this, null, 1))

        viewLifecycleOwner.collectLifecycleFlow(viewModel.errorState, null, FragmentStateCollector(this, null, 2))

        viewLifecycleOwner.collectLifecycleFlow(viewModel.emptyState, null, CommuteDetailStateCollector(this, null, 2))

        viewLifecycleOwner.collectLifecycleFlow(viewModel.resultState, null, CommuteDetailResultCollector(this, null))

        viewModel.storage = requireContext().isLargeScreen
    }

    fun selectDirection(direction: CommutingRouteDirection) {
        // Any direction other than OUTWARDS is tracked as the return trip.
        if (direction == CommutingRouteDirection.OUTWARDS) {
            tracker.trackClick(TrackingClick("Hinfahrt anzeigen", TrackingScreen("Pendlerstrecke Men\u00fc", true)))
        } else {
            tracker.trackClick(TrackingClick("R\u00fcckfahrt anzeigen", TrackingScreen("Pendlerstrecke Men\u00fc", true)))
        }
        // The direction is set before reload() is called.
        viewModel.selectedDirection = direction
        viewModel.reload()
    }

    /**
     * Opens the timetable for the route in the selected direction, departing now or,
     * if known, at the next scheduled departure.
     */
    fun showInTimetable() {
        var date = LocalDate.now()
        var time = LocalTime.now()
        val timetableState = viewModel.timetableState.value.dataOrNull() as DepartureTableState?

        if (timetableState != null) {
            // nextOrSame keeps today if it already is the departure weekday and otherwise moves
            // forward. For example, on a Wednesday with a Friday departure, the date moves two
            // days ahead.
            date = date.with(TemporalAdjusters.nextOrSame(timetableState.dayOfWeek))
            // The parsed departure time replaces the current time. Without a timetable state, the
            // search departs now, today.
            time = DateUtils.parseTime(timetableState.departureTime, DatePattern.PATTERN_HOUR_MINUTE)
        }

        val dateTime = LocalDateTime.of(date, time)

        val route = viewModel.routeState.value
        if (route != null) {
            val connection: InputForConnection = route.toInputForConnection()
            val fragment = ConnectionOffersFragment.newConnectionFragment(
                if (viewModel.selectedDirection == CommutingRouteDirection.BACKWARDS) connection.reversed() else connection,
                SearchTimeMode.DEPART_AT,
                dateTime
            )
            (requireHostActivity() as MainActivity).showFragmentInTab(
                NavigationTab.PLAN,
                fragment,
                ConnectionOverviewFragment.CANONICAL_NAME
            )
            tracker.trackClick(TrackingClick("Im Fahrplan anzeigen", TrackingScreen("Pendeln Detail")))
        } else {
            // A missing route fails with the same exception and message that requireNotNull
            // produces.
            throw IllegalArgumentException("Required value was null.")
        }
    }

    companion object {

        /**
         * canonicalName is null only for local or anonymous classes, so the !! holds for this
         * top-level class.
         */
        @JvmField
        val CANONICAL_NAME: String = CommuteDetailFragment::class.java.canonicalName!!

        /**
         * Each key is the canonical name directly followed by the suffix, with no separator.
         */
        @JvmField
        val REQUEST_KEY_PREVENT_PURCHASE_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_PREVENT_PURCHASE_DIALOG"

        @JvmField
        val REQUEST_KEY_ERROR_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_ERROR_DIALOG"

        @JvmField
        val REQUEST_KEY_MORE_OPTIONS_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_MORE_OPTIONS_DIALOG"

        @JvmField
        val REQUEST_KEY_DELETE_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_DELETE_DIALOG"

    }
}
