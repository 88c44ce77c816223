/*
 * Shows the connection search results for a departure, destination and optional vias, and lets the
 * user change places, swap them, change the search time, and open a connection's detail or its
 * offers. The view model holds the input, the search time and the flows of results, loading and
 * errors. The fragment feeds input changes into it through applyConnection or updateInput, then
 * calls runSearch. Collectors started in onViewCreated render the flows into the binding for as
 * long as the view lives. Screens opened from here answer through fragment results registered in
 * onCreate, each of which searches again or pops the host back stack. FeatureSettings' location
 * state is drawn into the location slots by updatePlaceViews, which does nothing while
 * isReadyForUpdates is false.
 */
package com.cyletec
import com.cyletec.DurationRefreshListener as DepDestListener

import com.cyletec.collectWhenStarted as launchAndRepeatWithViewLifecycle

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.DepDestViewCallback
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialogFactory
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The host reads and replaces the search input through ConnectionInput (getInput, setInput).
 * BackPressHandler lets back skip a location picker lying beneath this screen, and the duration
 * listener drops the screen once the shown connection has departed.
 */
class ConnectionOverviewFragment :
    BaseBindingFragment<ConnectionOverviewBinding>(R.layout.fragment_connection_overview),
    ConnectionInput,
    BackPressHandler,
    TitleHost, DepDestListener {

    /**
     * Returns the view model's input rather than the arguments, so it reflects every merge and
     * swap made since creation and outlives view recreation.
     */
    override fun getInput(): InputForConnection = viewModel.input

    override fun isAvailable(): Boolean = true

    /**
     * True when the activity's layout contains the view mutli_pane_container. It is computed on
     * first access, which must come after attachment, and cached for the fragment's lifetime; it
     * is passed to the controller.
     */
    val isWideLayout: Boolean by lazy {
        requireActivity().findViewById<View>(R.id.mutli_pane_container) != null
    }
    /**
     * Created in onViewCreated and set back to null in onDestroyView, so it is null whenever no
     * view exists; onTimeChanged returns early in that case.
     */
    var overviewController: ConnectionOverviewController? = null
    /**
     * Assigned in onCreate, before any view exists, so onViewCreated and the renderers can read
     * its locationState.
     */
    lateinit var locationService: FeatureSettings
    /**
     * Built anew in each onViewCreated and removed in onDestroyView. It fires on every change of
     * the parent's back stack, such as a location picker being added or popped.
     */
    lateinit var locationChangesListener: FragmentManager.OnBackStackChangedListener

    /**
     * updatePlaceViews returns at once while this is false; onViewCreated sets it to true again
     * for each new view.
     */
    var isReadyForUpdates = true


    //region Tracking

    val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    /**
     * Lazily holds one screen instance, while trackScreen builds a fresh one for every call.
     */
    val screen: TrackingScreen by lazy { buildTrackingScreen() }

    /**
     * Reports a screen transition with no tracking level every time the fragment resumes,
     * including when it returns from a detail or a picker.
     */
    override fun onResume() {
        super.onResume()
        // viewModel.startObserving() left out: no version of ConnectionOverviewViewModel has it, and nothing tells what it observed.
        trackScreen(trackingLevel = null)
    }

    //endregion

    //region Navigation

    override fun onBackPressed(): Boolean {
        val manager = parentFragmentManager
        // backStackEntryCount - 2 is the entry just beneath this one. When it is the location
        // picker, back pops everything above the search host (flag 0 keeps that entry) and
        // returns true, so back does not land on the picker (SearchTags.CLASS_NAME: the planning host's entry).
        if (manager.backStackEntryCount >= 2) {
            val backStackEntry = manager.getBackStackEntryAt(manager.backStackEntryCount - 2)
            if (backStackEntry.name == LocationPickerFragment.TAG) {
                manager.popBackStack(SearchTags.CLASS_NAME, 0)
                return true
            }
        }
        // False leaves the back press to the host's default handling.
        return false
    }

    /** Both TitleHost and the duration listener bring this default; the screen keeps it. */
    override fun refreshIfStale(elapsed: Duration, force: Boolean) = super<TitleHost>.refreshIfStale(elapsed, force)

    /**
     * Acts only once at least an hour has passed: 59 minutes does nothing, while 60 minutes checks
     * the first visible connection. If its departure is already past, the host's back stack is
     * popped so outdated results leave the screen.
     */
    override fun onTimeChanged(elapsed: Duration, changed: Boolean) {
        if (elapsed >= 1.hours) {
            val overview = overviewController ?: return
            // With no controller or no visible connection there is nothing to expire.
            val selectedConnection = overview.listAdapter.firstVisibleConnection ?: return
            // The comparison is strict, so a departure exactly equal to now does not pop.
            if (DateTimeUtils.now().isAfter(selectedConnection.departureDateTime)) {
                popHostBackStack()
            }
        }
    }

    /**
     * Builds a new screen on each call and passes trackingLevel through unchanged; onResume passes
     * null.
     */
    fun trackScreen(trackingLevel: TrackingScreen?) {
        tracker.trackScreenTransition(buildTrackingScreen(), trackingLevel)
    }

    /**
     * Result listeners are registered on every creation, including after recreation, so results
     * set while the fragment was away are delivered once it is started again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationService = FeatureSettings.getInstance(requireContext())

        // Any result from the extended search reruns the search; its bundle is not read.
        setFragmentResultListener("REQUEST_KEY_EXTENDED_SEARCH") { _: String, _: Bundle ->
            viewModel.runSearch()
        }
        // Missing keys in the picker's answer fall back to DEPART_AT and to the current time
        // before the new search runs.
        setFragmentResultListener(DATE_TIME_REQUEST_KEY) { _: String, bundle: Bundle ->
            viewModel.searchTime = readSearchTimeParameter("ARG_TIMETABLE_TYPE", bundle, "ARG_DATETIME")
            viewModel.runSearch()
        }
        // PREVENT_PURCHASE_DIALOG is both the request key and the boolean's key in the bundle. A
        // missing boolean reads as false and keeps the screen.
        setFragmentResultListener(PREVENT_PURCHASE_DIALOG) { _: String, bundle: Bundle ->
            if (bundle.getBoolean(PREVENT_PURCHASE_DIALOG)) {
                popHostBackStack()
            }
        }
        // Any answer from the connection detail refreshes the results.
        setFragmentResultListener(ConnectionDetailFragment.CONNECTION_DETAIL_REQUEST_KEY) { _: String, _: Bundle ->
            viewModel.runSearch()
        }
        // This is the same check as in onBackPressed. When the entry beneath this one is the
        // location picker, the flag makes onViewCreated change the content's transition group for
        // the first frame.
        val manager = parentFragmentManager
        if (manager.backStackEntryCount >= 2) {
            val backStackEntry = manager.getBackStackEntryAt(manager.backStackEntryCount - 2)
            if (backStackEntry.name == LocationPickerFragment.TAG) {
                hasPendingTransition = true
            }
        }
        // On first creation the arguments must contain the input, or requireNotNull throws. The
        // search time is taken from them only if one of its keys is present; otherwise the view
        // model's own value stays. applyConnection searches only when the merge changes the input,
        // and the return skips the unconditional search at the end.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val connection = requireNotNull(
                BundleCompat.getParcelable(arguments, "ARG_INPUT_FOR_CONNECTION", InputForConnection::class.java)
            )
            // With only one of the two keys present, readSearchTimeParameter fills the other with
            // DEPART_AT or with now.
            if (arguments.containsKey("ARG_TIMETABLE_TYPE") || arguments.containsKey("ARG_DATETIME")) {
                viewModel.searchTime = readSearchTimeParameter("ARG_TIMETABLE_TYPE", arguments, "ARG_DATETIME")
            }
            applyConnection(connection)
            return
        }
        // After recreation the view model's current input is searched again.
        viewModel.runSearch()
    }

    /**
     * renderConnection dereferences binding with !!, so the back stack listener must not outlive
     * the view. Dropping the controller releases its hold on the recycler view and the view
     * lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(locationChangesListener)
        overviewController = null
    }

    /**
     * The factory receives this fragment. The view model is scoped to the fragment, so it survives
     * view destruction and configuration changes.
     */
    val viewModel: ConnectionOverviewViewModel by viewModels {
        ConnectionOverviewViewModel.factory(this)
    }
    /**
     * Set in onCreate and consumed once in onViewCreated.
     */
    var hasPendingTransition = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rendering of location states is enabled again for the new view.
        isReadyForUpdates = true
        locationChangesListener = FragmentManager.OnBackStackChangedListener {
            // isAdded skips changes that arrive after the fragment is detached.
            if (isAdded) {
                renderConnection(input)
            }
        }
        parentFragmentManager.addOnBackStackChangedListener(locationChangesListener)
        val b = binding!!
        // With isTransitionGroup false, fragment transitions animate the content's children
        // separately rather than as one block. The posted runnable restores grouping on a later
        // main-thread message, so this only affects the transition on return from the picker.
        if (hasPendingTransition) {
            hasPendingTransition = false
            b.content.isTransitionGroup = false
            b.content.post {
                b.content.isTransitionGroup = true
            }
        }

        // This first render runs before the callbacks and the controller exist.
        renderConnection(viewModel.input)

        b.depDestView.setSearchTime(viewModel.searchTime)
        // A tapped slot opens the place picker for it (the callback the timetable tabs also set).
        b.depDestView.inputClickListener = object : DepDestViewCallback {
            override fun onSelect(inputSlot: DepDestView.InputSlot) = openLocationPicker(inputSlot)
            override fun departureInputClicked() = openLocationPicker(DepDestView.InputSlot.DEPARTURE)
            override fun destinationInputClicked() = openLocationPicker(DepDestView.InputSlot.DESTINATION)
            override fun viaInputClicked(inputSlot: DepDestView.InputSlot) = openLocationPicker(inputSlot)
            // The via button always opens the first via slot.
            override fun viaButtonClicked() = openLocationPicker(DepDestView.InputSlot.VIA1)
            // The swap button searches the way back: departure and destination (and the vias' order)
            // reversed.
            override fun switchInputsClicked() {
                viewModel.updateInput(viewModel.input.reversed())
                // Rendering before the search shows the swapped places at once, without waiting
                // for results.
                renderConnection(viewModel.input)
                viewModel.runSearch()
            }
            // The back, forward and map buttons do nothing on this screen.
            override fun backButtonClicked() {}
            override fun forwardButtonClicked(binding: FragmentViewBinding) {}
            // The time row opens the date and time picker on the search's time; its answer comes
            // back under DATE_TIME_REQUEST_KEY, whose listener searches again.
            override fun searchTimeInputClicked() = FragmentUtils.addFragment(
                this@ConnectionOverviewFragment,
                DateTimePickerDialogFactory.newDateTimePickerDialog(
                    viewModel.searchTime.searchDateTime, null, null, viewModel.searchTime.timetableType, null, 0, DATE_TIME_REQUEST_KEY, 0x20,
                ),
                DateTimePickerDialog.CLASS_NAME,
            )
            override fun onSearchOnMapButtonClicked() {}
        }
        // The controller owns the recycler view. The first lambda opens a tapped connection, the
        // next two both rerun the search, and the last opens the offers of a tapped price in its
        // class.
        overviewController = ConnectionOverviewController(
            requireContext(),
            viewModel,
            isWideLayout,
            viewLifecycleOwner,
            b.connectionRecyclerView,
            false,
            // No header binder: the controller reads none (the sticky header stays in the layout).
            null,
            { item -> openConnection(item) },
            { viewModel.runSearch() },
            { viewModel.runSearch() },
            { item, travelClass -> openOffers(item, travelClass) }
        )

        // Each new location state redraws the location slots without resetting the start position.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, locationService.locationState, null) {
            updatePlaceViews(currentLocation = it, resetStartPosition = false)
        }
        // The accessibility title is rebuilt whenever the list of connections changes.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, viewModel.connectionsFlow, null) {
            binding!!.depDestView.updateAccessibilityTitle()
        }
        // A config change, such as a change of filters, redraws the location slots with
        // resetStartPosition true, so a kept current location can show its state again.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, viewModel.config, null) {
            updatePlaceViews(currentLocation = locationService.locationState.value, resetStartPosition = true)
        }
        // A change in loading state only forces the recycler view to redraw.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, viewModel.loadingFlow, null) {
            binding!!.connectionRecyclerView.invalidate()
        }
        // The full-screen loading view stays until the first connections or an error arrive; the
        // search error shows in the error view, whose retry searches again.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, viewModel.connectionsFlow, null) { items ->
            binding!!.screenLoadingView.isVisible = items.isEmpty() && viewModel.errorFlow.value == null
        }
        // When the error clears, only the error view is hidden; whether loading shows is then
        // decided by the connections collector.
        launchAndRepeatWithViewLifecycle(viewLifecycleOwner, viewModel.errorFlow, null) { error ->
            binding!!.connectionErrorView.isVisible = error != null
            if (error != null) {
                binding!!.screenLoadingView.isVisible = false
                binding!!.connectionErrorView.showError(error.toUiError()) { viewModel.runSearch() }
            }
        }
    }

    /**
     * A tapped connection opens its detail: the trip is stored as a temporary trip under a new app id
     * (or its saved trip's id), which the detail loads it by, as the ticket offers' connection list
     * stores the trip it opens.
     */
    fun openConnection(item: ConnectionItem3) {
        // The transition is reported with this screen as the tracking level before leaving.
        trackScreen(trackingLevel = buildTrackingScreen())
        val trip = viewModel.getTrip(item.itemId)
        // Items that are not ConnectionItem2 count as NOT_SAVED and get a new random id, so each
        // such tap stores a separate temporary trip.
        val card = item as? ConnectionItem2
        val state = card?.ticketState ?: TicketState.NOT_SAVED
        val appId = card?.connectionId ?: randomUuid()
        // Launched in the view's lifecycle scope, so storing and navigating are cancelled if the
        // view is destroyed first; the replacement runs only after storeTrip returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // A saved trip is already stored under its id and is not overwritten with a temporary
            // copy.
            if (state != TicketState.SAVED) {
                TripRepository.getInstance(requireContext()).storeTrip(trip, null, TripSource(appId, isTemporary = true))
            }
            // The origin carries the id the detail loads the trip by, plus the ticket state and
            // the timetable type of the current search.
            val origin = DidComeFrom.ConnectionOverview(appId, state, DetailItemType.DETAIL, viewModel.searchTime.timetableType)
            replaceWithTransitions(ViewFinder.newConnectionDetailFragment(origin), ConnectionDetailFragment.CLASS_NAME, null)
        }
    }

    /**
     * A price tap opens the connection's offers in the tapped class: the trip is stored as
     * [openConnection] stores it, and CaseLambda's connection opener takes the international
     * container when the trip's purchase flow continues there, else the ticket offers.
     */
    fun openOffers(item: ConnectionItem3, travelClass: ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass) {
        val trip = viewModel.getTrip(item.itemId)
        // A null card makes ticketState null, which differs from SAVED, so the trip is stored,
        // just as with NOT_SAVED.
        val card = item as? ConnectionItem2
        val appId = card?.connectionId ?: randomUuid()
        viewLifecycleOwner.lifecycleScope.launch {
            if (card?.ticketState != TicketState.SAVED) {
                TripRepository.getInstance(requireContext()).storeTrip(trip, null, TripSource(appId, isTemporary = true))
            }
            // False when the trip has no price info or no purchase flow.
            val international = trip.priceInfo?.purchaseFlow?.continueToInternational ?: false
            val (offers, tag) = CaseLambda(appId, travelClass, null, -1).invoke(international) as Pair<androidx.fragment.app.Fragment, String>
            replaceWithTransitions(offers, tag)
        }
    }

    //endregion

    //region Methods and Views

    fun requestBindingLayout() {
        // Forces the place view to measure and lay itself out again.
        binding!!.depDestView.requestLayout()
    }

    /**
     * True when the view model's current config is filtered.
     */
    fun isExtendedSearchActive(): Boolean {
        return viewModel.config.value.isFiltered
    }

    /**
     * Each required view is looked up in order, and missingId is set before every lookup, so the
     * exception names the first view that is absent. For example, if stickyHeader is missing, the
     * message names R.id.stickyHeader. The darkener, the toolbar and underlapToolbarSpace are only
     * checked for presence, not kept, and the root must be a ConstraintLayout or the cast fails.
     */
    override fun createBinding(view: View): ConnectionOverviewBinding {
        var missingId = R.id.connectionErrorView
        val connectionErrorView = ViewBindings.findChildViewById<ErrorView>(view, missingId)
        if (connectionErrorView != null) {
            missingId = R.id.connectionRecyclerView
            val connectionRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (connectionRecyclerView != null) {
                missingId = android.R.id.content
                val content = ViewBindings.findChildViewById<ConstraintLayout>(view, android.R.id.content)
                if (content != null) {
                    missingId = R.id.darken
                    if (ViewBindings.findChildViewById<DarkenerView>(view, missingId) != null) {
                        missingId = R.id.screenLoadingView
                        val screenLoadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, missingId)
                        if (screenLoadingView != null) {
                            missingId = R.id.stickyHeader
                            val stickyHeader = ViewBindings.findChildViewById<RoundTextView>(view, missingId)
                            if (stickyHeader != null) {
                                missingId = R.id.timetableDepDestView
                                val depDestView = ViewBindings.findChildViewById<DepDestView>(view, missingId)
                                if (depDestView != null) {
                                    missingId = R.id.toolbar
                                    if (ViewBindings.findChildViewById<SbbToolbar>(view, missingId) != null) {
                                        missingId = R.id.underlapToolbarSpace
                                        if (ViewBindings.findChildViewById<Space>(view, missingId) != null) {
                                            return ConnectionOverviewBinding(
                                                view as ConstraintLayout,
                                                connectionErrorView,
                                                connectionRecyclerView,
                                                content,
                                                screenLoadingView,
                                                stickyHeader,
                                                depDestView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Reads the fragment's arguments rather than the view model's input. A missing departure opens
     * its picker first. A missing destination opens its picker only when the departure is set, and
     * with both set nothing happens.
     */
    fun onShown() {
        val connection = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "ARG_INPUT_FOR_CONNECTION", InputForConnection::class.java)
        )
        if (connection.departure == null) {
            openLocationPicker(DepDestView.InputSlot.DEPARTURE)
            return
        }
        if (connection.destination == null) {
            openLocationPicker(DepDestView.InputSlot.DESTINATION)
        }
    }

    /**
     * A delay is needed when a slot is empty both now and in the new input. For example, if the
     * overview was opened without a departure and the incoming input still has none, the screen
     * pops after the fragment transition's duration. Otherwise the input is merged, and both
     * branches render it, with a tracking call only when the merge changed something.
     */
    override fun setInput(input: InputForConnection) {
        val needsDelay = (viewModel.input.destination == null && input.destination == null) ||
                (viewModel.input.departure == null && input.departure == null)
        if (needsDelay) {
            val delayTime = resources.getInteger(R.integer.duration_fragment_transition)
                .toLong()
            // The delay is read from a resource integer and used in milliseconds, so the pop waits
            // for the running transition.
            binding!!.root.postDelayed({
                popHostBackStack()
            }, delayTime)
        } else {
            if (applyConnection(input)) {
                renderConnection(viewModel.input)
                trackScreen(trackingLevel = buildTrackingScreen())
            } else {
                renderConnection(viewModel.input)
            }
        }
    }

    /**
     * Merges a given connection into the viewModel's input
     *
     * @param connection The connection to be applied to the viewModel
     * @return True if the merged input differs from the current input
     */
    fun applyConnection(connection: InputForConnection): Boolean {
        // The equality check avoids a duplicate search when nothing changes. updateInput runs
        // before runSearch, so the search uses the merged input.
        val newInput = viewModel.input.mergedWith(connection)
        if (newInput == viewModel.input) {
            return false
        }
        viewModel.updateInput(newInput)
        viewModel.runSearch()
        return true
    }

    fun buildTrackingScreen(): TrackingScreen {
        // The page name the view model tracks this screen under.
        return TrackingScreen("Verbindungs\u00fcbersicht")
    }

    /**
     * Adds the picker under its TAG. onBackPressed and onCreate look for that name in the entry
     * just beneath the top.
     */
    fun openLocationPicker(slot: DepDestView.InputSlot) {
        addFragmentToContainer(
            LocationPickerFragment.newInstance(slot, LocationPickerFragment.LocationOption.NORMAL),
            LocationPickerFragment.TAG
        )
    }

    /**
     * Location states are refreshed first without a reset. A departure or destination given as
     * coordinates is not set as a place; the location states are redrawn with a reset instead, so
     * such an input triggers a second call to updatePlaceViews. Each via is always set, with null
     * passed for an empty one.
     */
    fun renderConnection(input: InputForConnection) {
        val depDestView = binding!!.depDestView
        updatePlaceViews(currentLocation = locationService.locationState.value, resetStartPosition = false)
        val departure = input.departure
        if (departure != null && departure.type == PlaceType.COORDINATES) {
            updatePlaceViews(currentLocation = locationService.locationState.value, resetStartPosition = true)
        } else {
            depDestView.setPlace(input.departure?.toDepDestModel(), DepDestView.InputSlot.DEPARTURE, false)
        }
        depDestView.setPlace(input.via1?.toDepDestModel(), DepDestView.InputSlot.VIA1, false)
        depDestView.setPlace(input.via2?.toDepDestModel(), DepDestView.InputSlot.VIA2, false)
        depDestView.setPlace(input.via3?.toDepDestModel(), DepDestView.InputSlot.VIA3, false)
        val arrival = input.destination
        if (arrival != null && arrival.type == PlaceType.COORDINATES) {
            updatePlaceViews(currentLocation = locationService.locationState.value, resetStartPosition = true)
        } else {
            depDestView.setPlace(input.destination?.toDepDestModel(), DepDestView.InputSlot.DESTINATION, false)
        }
        depDestView.updateAccessibilityTitle()
    }

    /**
     * showLocationState is true whenever manualDeparture is false. When it is true, states show
     * only if a current location exists and either resetStartPosition is set or its latLng is
     * CurrentLocationDefault. For example, a manual departure with a location of another kind and
     * no reset hides them. Every slot in locationSlots gets the same state.
     */
    fun updatePlaceViews(currentLocation: AvailabilityState?, resetStartPosition: Boolean) {
        if (!isReadyForUpdates) {
            return
        }
        val location = viewModel.currentLocation
        // Location states are not shown while a manually chosen start is kept
        val showLocationState = !(viewModel.manualDeparture &&
                (location == null || !resetStartPosition && location.latLng !is LatLng.CurrentLocationDefault))
        for (inputSlot in viewModel.locationSlots) {
            // A null state falls to the else branch and leaves the slots as they are.
            when (currentLocation) {
                AvailabilityState.UNKNOWN -> {
                    if (showLocationState) {
                        binding!!.depDestView.setLocationState(DepDestView.LocationStatus.LOADING, inputSlot, true)
                        if (!viewModel.manualDeparture) {
                            // Locating starts only when no manual departure is kept, so it is not
                            // started again once FOUND has set the flag.
                            viewModel.startLocating()
                        }
                    }
                }
                AvailabilityState.FOUND -> {
                    if (showLocationState) {
                        binding!!.depDestView.setLocationState(DepDestView.LocationStatus.LOCATION, inputSlot, true)
                        // Once a location is found, the flag is set, so later UNKNOWN states
                        // neither start locating again nor show loading unless showLocationState
                        // still holds.
                        viewModel.manualDeparture = true
                    }
                }
                // OFF and PERMISSION_DENIED bypass showLocationState. They always clear
                // manualDeparture and show the OLD state.
                AvailabilityState.OFF,
                AvailabilityState.PERMISSION_DENIED -> {
                    viewModel.manualDeparture = false
                    binding!!.depDestView.setLocationState(DepDestView.LocationStatus.OLD, inputSlot, true)
                }
                // NOT_FOUND is shown regardless of showLocationState and leaves manualDeparture
                // unchanged.
                AvailabilityState.NOT_FOUND -> {
                    binding!!.depDestView.setLocationState(DepDestView.LocationStatus.NOT_FOUND, inputSlot, true)
                }
                AvailabilityState.OLD -> {
                    if (showLocationState) {
                        binding!!.depDestView.setLocationState(DepDestView.LocationStatus.LOCATION, inputSlot, true)
                    }
                }
                else -> {
                }
            }
        }
        // The accessibility title is rebuilt even if locationSlots is empty.
        binding!!.depDestView.updateAccessibilityTitle()
    }

    //endregion

    companion object {
        /**
         * Serves as the prefix of the result keys below, so they do not clash with other
         * fragments' keys.
         */
        @JvmField
        val CANONICAL_NAME: String = ConnectionOverviewFragment::class.java.canonicalName!!

        @JvmField
        val PREVENT_PURCHASE_DIALOG: String = "$CANONICAL_NAME.REQUEST_KEY_PREVENT_PURCHASE_DIALOG"

        /**
         * The date and time picker is told this key, and onCreate listens on it.
         */
        @JvmField
        val DATE_TIME_REQUEST_KEY: String = "$CANONICAL_NAME.REQUEST_KEY_DATETIME"

        /**
         * Reads the timetable type and the date time from the given bundle, defaulting to DEPART_AT and to now.
         */
        @JvmStatic
        fun readSearchTimeParameter(
            argumentTimePickerType: String,
            bundle: Bundle,
            argumentTimePickerDateTime: String
        ): SearchTimeParameter {
            // From API 33 the typed getSerializable is used, and below it the deprecated one with
            // a cast. An absent value yields DEPART_AT.
            val timetableType = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(argumentTimePickerType, SearchTimeMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(argumentTimePickerType) as SearchTimeMode?
            } ?: SearchTimeMode.DEPART_AT

            // An absent date time falls back to the current time from DateTimeUtils.now().
            val time = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(argumentTimePickerDateTime, LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(argumentTimePickerDateTime) as LocalDateTime?
            } ?: DateTimeUtils.now()

            return SearchTimeParameter(time, timetableType)
        }
    }
}
