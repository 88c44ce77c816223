/*
 * Shows one commute route as a header plus a connection list, drawn from flows of
 * CommuteDetailViewModel that are collected during the view lifecycle. The view model is built
 * from the required route id argument and an optional trip id. User actions such as the options
 * menu, direction choice, edit, timetable and delete either change the view model's direction and
 * reload, or navigate to other fragments. Dialog answers come back through listeners registered in
 * onCreate under the companion's request keys, each one a DialogResultHandler3 for this fragment
 * with its own kind number.
 */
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
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.state.ViewState

import androidx.viewbinding.ViewBindings
/**
 * Detail screen of a commute route with the connections of the selected direction.
 */
class CommuteDetailFragment :
    BaseBindingFragment<CommuteDetailBinding>(R.layout.fragment_commute_detail),
    DepDestListener, CommuteHeaderListener {

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var connectionListAdapter: ConnectionOverviewAdapter

    /**
     * The factory reads the fragment arguments when the view model is first accessed. A missing
     * ARG_COMMUTING_ROUTE_ID throws through requireNotNull, while the trip id may be null.
     */
    val viewModel by viewModels<CommuteDetailViewModel>(factoryProducer = {
        CommuteDetailViewModel.factory(
            requireContext(),
            requireNotNull(requireArguments().getString("ARG_COMMUTING_ROUTE_ID")),
            requireArguments().getString("ARG_COMMUTING_ROUTE_TRIP_ID")
        )
    })

    /**
     * Being lazy, requireContext runs only on the first tracking call, which happens after the
     * fragment is attached.
     */
    val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    /** The myRIDE build shows the list compact (ItemActionListener kind 0 hands its clicks to the application). */
    @JvmField
    val isConnectionListCompact: Lazy<Boolean> = lazy { (requireActivity() as? MainActivity)?.isMyRide() == true }

    /**
     * Delegates to the lazy above, so its first read in onViewCreated needs an attached activity.
     * It is false whenever the host is not a MainActivity.
     */
    private val showInSocialModeView: Boolean by isConnectionListCompact

    /**
     * Each id is stored in missingId before its lookup, so a failure reports the first view that
     * is absent. The toolbar and underlap space are only checked for presence and are not passed
     * to the binding. The root cast to ConstraintLayout throws if the layout root has another
     * type.
     */
    override fun createBinding(view: View): CommuteDetailBinding? {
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
                                        return CommuteDetailBinding((view as ConstraintLayout), recyclerView, content, errorView, header, screenLoading, button)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of the id
        // that failed.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Only a forward jump of at least one minute resets the direction and reloads. For example, a
     * 30-second change, or any change with isInPast true, leaves the list alone.
     */
    override fun onTimeChanged(
        timeChangedInterval: Duration,
        isInPast: Boolean
    ) {
        if (timeChangedInterval >= 1.toDuration(DurationUnit.MINUTES) && !isInPast) {
            // Clearing the direction before reload lets the view model choose the direction again
            // for the new time.
            viewModel.selectedDirection = null
            viewModel.reload()
        }
    }

    /**
     * Opens the editor of the route.
     */
    fun openEditRoute() {
        // Tracking happens before the route check, so the click is recorded even when the route
        // has not loaded yet and no navigation follows.
        tracker.trackClick(TrackingClick("Bearbeiten", TrackingScreen("Pendlerstrecke Men\u00fc", true)))

        // The route's edit form: its create form, started from the route (as the change screen's edit
        // button opens it, ClickHandler3 kind 23).
        val route = viewModel.routeState.value ?: return
        replaceWithTransitions(CommuteCreateFactory.create(route), CommuteCreateFragment.canonicalName, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same handler class serves all four keys and is told apart by kind: 0 options, 1
        // delete, 2 error, 3 prevent purchase. Registering in onCreate keeps results deliverable
        // after the fragment is recreated.
        registerResultListener(REQUEST_KEY_MORE_OPTIONS_DIALOG, CommuteDetailResultListener(this, 0))

        registerResultListener(REQUEST_KEY_DELETE_DIALOG, CommuteDetailResultListener(this, 1))

        registerResultListener(REQUEST_KEY_ERROR_DIALOG, CommuteDetailResultListener(this, 2))

        registerResultListener(REQUEST_KEY_PREVENT_PURCHASE_DIALOG, CommuteDetailResultListener(this, 3))
    }

    override fun onResume() {
        super.onResume()

        tracker.trackScreen(TrackingScreen("Pendeln Detail"), null)
        // showMoreOptions reads changed to decide whether to offer the outward/return switch, so
        // the value is refreshed on every resume.
        viewModel.changed.value = viewModel.isReturnTripEnabled
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // One callback instance serves both the adapter and the swipe helper, so taps and swipes
        // both reach this fragment as kind 0.
        val itemCallback = ConnectionItemCallback(this, 0)
        connectionListAdapter = ConnectionOverviewAdapter(showInSocialModeView, itemCallback)

        val content = binding
        val headerView = content.header
        headerView.setOnMoreOptionsClickListener { showMoreOptions() }
        content.showAllConnectionsButton.setOnClickListener { showInTimetable() }

        val recyclerView = content.connectionRecyclerView
        // The scroll listener receives this fragment.
        recyclerView.addOnScrollListener(ConnectionListScrollListener(this))
        recyclerView.adapter = connectionListAdapter
        recyclerView.addItemDecoration(BottomSpaceDecoration(R.dimen.dp8))

        androidx.recyclerview.widget.ItemTouchHelper(ItemTouchCallback(itemCallback, null)).attachToRecyclerView(recyclerView)

        // The header shifts with the list by at most the tab layout bottom offset.
        recyclerView.attachInterlock(
            headerView,
            offsetPx = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset)
        )

        // The loading view follows each state. The list and button update only when data is
        // present, so the previous items stay visible during a reload.
        viewLifecycleOwner.collectLifecycleFlow(viewModel.connectionsState, null) { state ->
            content.screenLoadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            val data = state.dataOrNull() as CommuteDetailData?
            if (data != null) {
                connectionListAdapter.updateItems(data.connectionItems)
                content.showAllConnectionsButton.visibility =
                    if (data.isShowAllConnectionsButtonVisible) View.VISIBLE else View.GONE
            }
        }

        viewLifecycleOwner.collectLifecycleFlow(viewModel.timetableState, null) { state ->
            headerView.setLoading(state.isLoading)
            headerView.setSilentLoading(state is SilentLoading)
            // The options button stays disabled until routeState holds a route, because every
            // option acts on that route.
            headerView.setMoreOptionsButtonEnabled(viewModel.routeState.value != null)
            (state.dataOrNull() as CommuteHeaderData?)?.let { headerView.bind(it, this) }
        }

        viewLifecycleOwner.collectLifecycleFlow(viewModel.errorState, null) { error ->
            content.errorView.visibility = if (error != null) View.VISIBLE else View.GONE
            // The retry calls refresh, not reload, so the selected direction is kept.
            if (error != null) content.errorView.setUiError(error.toUiError(), false) { viewModel.refresh() }
        }

        // This collector shares errorView with the error collector. An empty list replaces its
        // content with a hint and a timetable button. A non-empty list hides the view only when no
        // error is set, so a visible error is not cleared.
        viewLifecycleOwner.collectLifecycleFlow(viewModel.emptyState, null) { empty ->
            if (empty) {
                // No connection in the time window: the info offers the timetable instead.
                val info = UiError(
                    Text(R.string.commuting_detail_empty_connections_title, null),
                    Text(R.string.commuting_detail_empty_connections_text, null),
                    errorType = AlertStyle.HINT
                )
                content.errorView.setUiError(info, false)
                content.errorView.addPrimaryButton(R.string.commuting_detail_empty_connections_button_title) { showInTimetable() }
                content.errorView.visibility = View.VISIBLE
            } else if (viewModel.errorState.value == null) {
                content.errorView.visibility = View.GONE
            }
        }

        // The confirmed delete: back to the list when done, the error dialog (its retry deletes
        // again, DialogResultHandler3 kind 1) when it fails.
        viewLifecycleOwner.collectLifecycleFlow(viewModel.resultState, null) { state ->
            content.screenLoadingView.visibility =
                if (state is ViewState.Loading || viewModel.connectionsState.value.isLoading) View.VISIBLE else View.GONE
            // The overlay also stays visible while connections load, so this collector does not
            // hide the loading view that the connections collector showed. Success leaves the
            // screen, and states other than Success and Error are ignored.
            when (state) {
                is ViewState.Success -> navigateBack()
                is ViewState.Error -> FragmentUtils.showDialog(
                    this,
                    ErrorDialogFragment.newErrorDialog(REQUEST_KEY_DELETE_DIALOG, state.exception.toUiError()),
                    DialogTags.ERROR_DIALOG
                )
                else -> {}
            }
        }

        // Set after all collectors are started, from the tablet resource flag.
        viewModel.storage = resources.getBoolean(R.bool.isTablet)
    }

    /** The header's timetable-change message, expanded or collapsed: the route's timetable changes. */
    override fun onTimetableMessageClicked() {
        // The expanded and collapsed messages both lead to the same screen.
        openTimetableChanges()
    }

    override fun onCollapsedTimetableChangeMessageClicked() {
        openTimetableChanges()
    }

    /**
     * Returns without navigating while the route has not loaded.
     */
    private fun openTimetableChanges() {
        // The change screen reads the route from ARG_COMMUTING_ROUTE_DTO, as the other commuting steps.
        val route = viewModel.routeState.value ?: return
        val fragment = TimetableChangeFragment()
        fragment.arguments = Bundle().apply { putParcelable("ARG_COMMUTING_ROUTE_DTO", route) }
        replaceWithTransitions(fragment, TimetableChangeFragment.CLASS_NAME, null)
    }

    /** ItemActionListener's reload (the list's retry row). */
    fun reload() {
        viewModel.reload()
    }

    /** The header's options, answered under REQUEST_KEY_MORE_OPTIONS_DIALOG (DialogResultHandler3 kind 0). */
    private fun showMoreOptions() {
        // The list has three or four entries in a fixed order: an optional direction switch, then
        // edit, then the notifications toggle, then delete. Every option carries id 0.
        val options = ArrayList<ListDialog.ListDialogOption>()
        // With the return trip enabled, a BACKWARDS direction offers the outward journey. A null
        // or OUTWARDS direction offers the return journey.
        if (viewModel.changed.value) {
            options.add(
                if (viewModel.selectedDirection == CommutingRouteDirection.BACKWARDS) {
                    ListDialog.ListDialogOption(0, R.string.commuting_detail_options_show_outward_journey)
                } else {
                    ListDialog.ListDialogOption(0, R.string.commuting_detail_options_show_return_journey)
                }
            )
        }
        options.add(ListDialog.ListDialogOption(0, R.string.tf2_edit_label_title))
        options.add(
            ListDialog.ListDialogOption(
                0,
                if (viewModel.isNotificationsActive()) R.string.commuting_pause_notifications else R.string.commuting_activate_notifications
            )
        )
        options.add(ListDialog.ListDialogOption(0, R.string.delete))
        showDialog(
            ListDialogFactory.newListDialog(null, options, REQUEST_KEY_MORE_OPTIONS_DIALOG, null, null),
            ListDialog.CLASS_NAME
        )
    }

    /**
     * The click is tracked under the chosen direction's label before the view model reloads with
     * that direction.
     */
    fun selectDirection(direction: CommutingRouteDirection) {
        if (direction == CommutingRouteDirection.OUTWARDS) {
            tracker.trackClick(TrackingClick("Hinfahrt anzeigen", TrackingScreen("Pendlerstrecke Men\u00fc", true)))
        } else {
            tracker.trackClick(TrackingClick("R\u00fcckfahrt anzeigen", TrackingScreen("Pendlerstrecke Men\u00fc", true)))
        }
        viewModel.selectedDirection = direction
        viewModel.reload()
    }

    /**
     * Opens the timetable for the route in the selected direction, departing now or,
     * if known, at the next scheduled departure.
     */
    fun showInTimetable() {
        // Defaults to now when the header data has no occurrence day.
        var date = LocalDate.now()
        var time = LocalTime.now()
        val timetableState = viewModel.timetableState.value.dataOrNull() as CommuteHeaderData?

        if (timetableState?.occurrenceDayOfWeek != null) {
            // nextOrSame keeps today when the weekday matches. For example, on a Wednesday with
            // occurrence FRIDAY, the date moves two days ahead. earliest must parse as an ISO
            // local time such as "07:42", or a DateTimeParseException is thrown.
            date = date.with(TemporalAdjusters.nextOrSame(timetableState.occurrenceDayOfWeek))
            time = LocalTime.parse(timetableState.earliest)
        }

        val dateTime = LocalDateTime.of(date, time)

        val route = viewModel.routeState.value
        if (route != null) {
            val connection: InputForConnection = route.toInputForConnection()
            // For BACKWARDS the connection is reversed, so the search runs from destination to
            // origin.
            val fragment = TypeSystemContext.newConnectionFragment(
                if (viewModel.selectedDirection == CommutingRouteDirection.BACKWARDS) connection.reversed() else connection,
                SearchTimeMode.DEPART_AT,
                dateTime
            )
            // The search opens in the PLAN tab of the host activity, not in this fragment's own
            // back stack.
            requireHostActivity().showFragmentInTab(
                NavigationTab.PLAN,
                fragment,
                ConnectionOverviewFragment.CANONICAL_NAME
            )
            tracker.trackClick(TrackingClick("Im Fahrplan anzeigen", TrackingScreen("Pendeln Detail")))
        } else {
            // Unlike the other route actions, which return silently, this one throws when the
            // route has not loaded.
            throw IllegalArgumentException("Required value was null.")
        }
    }

    companion object {

        /**
         * The `!!` fails only for classes that have no canonical name, which does not apply to
         * this named class.
         */
        @JvmField
        val CANONICAL_NAME: String = CommuteDetailFragment::class.java.canonicalName!!

        /** The Java listeners read it; every request key begins with it. */
        @JvmField
        val REQUEST_KEY_PREFIX: String = CANONICAL_NAME

        /**
         * Keys are the prefix plus a suffix with no separator, for example
         * "com.cyletec.CommuteDetailFragmentREQUEST_KEY_ERROR_DIALOG".
         */
        @JvmField
        val REQUEST_KEY_PREVENT_PURCHASE_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_PREVENT_PURCHASE_DIALOG"

        @JvmField
        val REQUEST_KEY_ERROR_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_ERROR_DIALOG"

        @JvmField
        val REQUEST_KEY_MORE_OPTIONS_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_MORE_OPTIONS_DIALOG"

        /**
         * Used both for the delete confirmation and for the error dialog shown after a failed
         * delete.
         */
        @JvmField
        val REQUEST_KEY_DELETE_DIALOG = "${CANONICAL_NAME}REQUEST_KEY_DELETE_DIALOG"

    }
}
