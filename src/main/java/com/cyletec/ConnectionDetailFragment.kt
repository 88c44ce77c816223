/*
 * Shows one connection's detail and companion pages in a pager, under a header with a toggle
 * button, a custom action button and an alternative-connection flap. The navigation origin read
 * from the arguments decides which of these parts onViewCreated sets up. onViewCreated then
 * collects the view model's flows to drive the header, the current page, the flap and error
 * dialogs. Connectivity changes are forwarded to the view model only between onResume and onPause.
 * Dialog answers come back as fragment results registered in onCreate and lead to saving, calendar
 * export or deletion. The export builds a calendar event text from the loaded trip's legs and
 * launches it, retrying once with the fallback calendar type.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as collect
import com.cyletec.collectLatestWhenStarted as collectLatest

import com.cyletec.ConnectionDetailViewModel as JourneyCompanionViewModel
import com.cyletec.DetailItemType as Screen
import com.cyletec.TicketState as SavedStatus
import com.cyletec.DurationRefreshListener as TimeTickListener
import com.cyletec.ErrorDialogFactory.newErrorDialog as createErrorDialog
import ch.sbb.mobile.android.vnext.timetable.utils.CalendarExportType as CalendarApp

import android.content.ActivityNotFoundException
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.journeycompanion.HangryButtonView
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.ConnectionDetailCoachMarksView
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.AlternativeConnectionFlapView
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.ConnectionDetailHeaderView
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import androidx.viewbinding.ViewBindings
/**
 * The binding is built by createBinding from the inflated root view. Back presses, duration ticks
 * and dialog results are all handled by this one fragment.
 */
class ConnectionDetailFragment :
    BaseBindingFragment<ConnectionDetailViews>(R.layout.fragment_connection_detail_container),
    TitleHost, TimeTickListener {

    /**
     * Every request key is built from the canonical class name, so results from this screen's
     * dialogs cannot clash with keys built from another class name. onBackPressed also skips back
     * stack entries named CLASS_NAME.
     */
    companion object {
        @JvmField
        val CLASS_NAME: String = ConnectionDetailFragment::class.java.canonicalName!!
        @JvmField
        val MORE_OPTIONS_REQUEST_KEY: String = "${CLASS_NAME}_REQUEST_KEY_MORE_OPTIONS_DIALOG"
        @JvmField
        val CONFIRM_DELETE_REQUEST_KEY: String = "${CLASS_NAME}_REQUEST_KEY_CONFIRM_DELETE_TRIP"
        val CALENDAR_TYPE_REQUEST_KEY: String = "${CLASS_NAME}_REQUEST_KEY_CALENDAR_TYPE_DIALOG"
        val SHARE_REQUEST_KEY: String = "${CLASS_NAME}_REQUEST_KEY_SHARE_DIALOG"
        val CONNECTION_DETAIL_REQUEST_KEY: String = "${CLASS_NAME}_REQUEST_KEY_CONNECTION_DETAIL"
    }

    /**
     * didComeFrom is read from the fragment arguments. Its flags (showDivider, showFooter,
     * showHeader, targetScreen, titleResId) and its subtype choose the parts onViewCreated sets up
     * and the branch onBackPressed takes.
     */
    val didComeFrom by argument<DidComeFrom>()
    private val secondaryDidComeFrom by argument<DidComeFrom?>()
    /**
     * The view model is scoped to this fragment and built by the factory that
     * JourneyCompanionViewModel.factory produces from this fragment.
     */
    val viewModel by viewModels<JourneyCompanionViewModel>(
        factoryProducer = { JourneyCompanionViewModel.factory(this) }
    )

    /**
     * The instance is obtained lazily because requireContext only works once the fragment is
     * attached. It holds the two coach-mark completion flags read and written in onViewCreated.
     */
    private val preferences by lazy { AppPreferences.getInstance(requireContext()) }

    // MultiModeResultContract mode 8 turns a CalendarEvent into the calendar app's insert/edit
    // intent; its result is not read.
    @Suppress("UNCHECKED_CAST")
    private val calendarExportLauncher = registerForActivityResult(
        MultiModeResultContract(8) as ActivityResultContract<CalendarEvent, Any?>,
        ActivityResultCallback<Any?> {}
    )

    /**
     * The manager is obtained lazily, for the same attachment reason, and is first used in
     * onResume.
     */
    private val connectivityManager by lazy { requireContext().getSystemService(ConnectivityManager::class.java) }
    // Network changes are handed to the view model's online state.
    // Networks reported available since the callback was registered; offline only when none remain.
    private val availableNetworks = java.util.Collections.synchronizedSet(mutableSetOf<Network>())
    /**
     * The callback registered in onResume always reports online when a network appears. When a
     * network is lost, it reports online only if other networks remain. Example: with networks A
     * and B known, losing A still reports true, and then losing B reports false.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            viewModel.onBottomSheetChanged(requireContext(), true)
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            // The set is read after the removal, so the lost network no longer counts towards
            // being online.
            viewModel.onBottomSheetChanged(requireContext(), availableNetworks.isNotEmpty())
        }
    }
    private val tracker by lazy { Tracker.getInstance(requireContext()) }

    val headerView get() = binding.header
    /**
     * A part counts only while it is visible and already laid out with a non-zero height;
     * otherwise it adds 0. Example: a toggle of height 48 with top margin 8 gives 56. A flap of
     * height 40 with no margin plus a buttons-margin dimension of 12 gives 52. SheetOffsets.top is
     * then 108.
     */
    val overlayOffsets: SheetOffsets
        get() {
            val toggleHeight = with(binding.toggleViewHangryButton) {
                if (visibility == View.VISIBLE && height > 0) {
                    height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                } else 0
            }
            val flapHeight = with(binding.alternativeConnectionFlap) {
                if (visibility == View.VISIBLE && height > 0) {
                    height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        resources.getDimensionPixelSize(R.dimen.connection_detail_hangry_buttons_margin)
                } else 0
            }
            return SheetOffsets(toggleHeight, flapHeight)
        }

    /**
     * The description is chosen from the button's enabled state first, then the saved status.
     * Disabled gives the saving-impossible text. Enabled and SAVED gives the remove text, and any
     * other status gives the save text. It is re-run whenever trip presence or the saved status
     * changes, so it tracks both.
     */
    private fun updateSaveButtonContentDescription() {
        val customActionButton = binding.customActionHangryButton
        customActionButton.contentDescription = getString(
            if (binding.customActionHangryButton.isEnabled) {
                if (viewModel.savedStatusStateValue.value == SavedStatus.SAVED) {
                    R.string.menu_mytrip_remove
                } else {
                    R.string.label_mytrip_save_trip
                }
            } else {
                R.string.accessibility_error_saving_impossible
            }
        )
    }

    /**
     * Each required child is looked up in layout order. The next lookup runs only if the previous
     * view was found, so id always holds the first missing view's id when the chain stops. When
     * all nine views are found, the root view is cast to ConstraintLayout and wrapped with them.
     */
    override fun createBinding(view: View): ConnectionDetailViews? {
        var id = R.id.alternativeConnectionFlap
        val alternativeConnectionFlap =
            ViewBindings.findChildViewById(view, id) as AlternativeConnectionFlapView?
        if (alternativeConnectionFlap != null) {
            id = R.id.coachMarksView
            val coachMarksView = ViewBindings.findChildViewById(view, id) as ConnectionDetailCoachMarksView?
            if (coachMarksView != null) {
                id = R.id.customActionHangryButton
                val customActionHangryButton = ViewBindings.findChildViewById(view, id) as HangryButtonView?
                if (customActionHangryButton != null) {
                    id = R.id.detailsViewPager
                    val detailsViewPager = ViewBindings.findChildViewById(view, id) as ViewPager2?
                    if (detailsViewPager != null) {
                        id = R.id.header
                        val header = ViewBindings.findChildViewById(view, id) as ConnectionDetailHeaderView?
                        if (header != null) {
                            id = R.id.headerDarkener
                            val headerDarkener = ViewBindings.findChildViewById(view, id) as RoundFrameLayout?
                            if (headerDarkener != null) {
                                id = R.id.toggleViewHangryButton
                                val toggleViewHangryButton =
                                    ViewBindings.findChildViewById(view, id) as HangryButtonView?
                                if (toggleViewHangryButton != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar?
                                    if (toolbar != null) {
                                        id = R.id.underlapToolbarSpace
                                        val underlapToolbarSpace =
                                            ViewBindings.findChildViewById(view, id) as Space?
                                        if (underlapToolbarSpace != null) {
                                            return ConnectionDetailViews(
                                                root = view as ConstraintLayout,
                                                alternativeConnectionFlap = alternativeConnectionFlap,
                                                coachMarksView = coachMarksView,
                                                customActionHangryButton = customActionHangryButton,
                                                detailsViewPager = detailsViewPager,
                                                header = header,
                                                headerDarkener = headerDarkener,
                                                toggleViewHangryButton = toggleViewHangryButton,
                                                toolbar = toolbar,
                                                underlapToolbarSpace = underlapToolbarSpace,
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
        // Reaching this line means one lookup returned null. The resource name of that id is
        // reported, and the method returns null.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The cases are tried in order. Visible coach marks are dismissed first and consume the press.
     * Next, a screen reached from an on-trip connection search pops to an earlier entry. Any other
     * case is left to tryPopChildFragment.
     */
    override fun onBackPressed(): Boolean = when {
        binding.coachMarksView.isVisible -> {
            val coachMark = binding.coachMarksView
            (coachMark.binding.background as CoachMarksBackgroundView).hide()
            coachMark.onCoachMarksFinished?.invoke()
            // Only the tracking screen name differs between the two clicks, chosen by whether the
            // coach marks show their background.
            tracker.trackClick(
                if (coachMark.showBackground == true) {
                    TrackingClick(
                        "Zur\u00fcck",
                        TrackingScreen("Companion Coach Mark", true),
                        mapOf("component_name" to "chevron")
                    )
                } else {
                    TrackingClick(
                        "Zur\u00fcck",
                        TrackingScreen("Verbindungsdetail Coach Mark", true),
                        mapOf("component_name" to "chevron")
                    )
                }
            )
            // Returning true tells the caller the back press is consumed, so the fragment stays on
            // screen.
            true
        }

        // pop back to the latest back stack entry that is not a connection detail
        didComeFrom is DidComeFrom.SearchOnTripConnection -> {
            // Example: with back stack names [A, CLASS_NAME, CLASS_NAME], name is A, and
            // popBackStack(A, 0) pops every entry above A while keeping A. If the stack is empty,
            // or every entry is named CLASS_NAME, name is null, and popBackStack(null, 0) pops
            // only the top entry.
            val name = parentFragmentManager.backStackNames().lastOrNull { it != CLASS_NAME }
            parentFragmentManager.popBackStack(name, 0)
            true
        }

        else -> tryPopChildFragment(0)
    }

    /** Both TitleHost and the duration listener bring this default; the screen keeps it. */
    override fun refreshIfStale(elapsed: Duration, force: Boolean) = super<TitleHost>.refreshIfStale(elapsed, force)

    /**
     * Ticks shorter than a minute are ignored, and force is not read. A trip counts as outdated 30
     * minutes after its last refresh, judged in the system time zone. Example: a trip refreshed at
     * 10:00 expires at 10:30, so a tick at 10:31 closes the host back stack. With no trip, or no
     * refresh time, the screen stays.
     */
    override fun onTimeUpdate(elapsed: Duration, force: Boolean) {
        // only react once at least a minute has passed
        if (elapsed >= 1.toDuration(DurationUnit.MINUTES)) {
            // The last refresh is the loaded trip's refresh time.
            val refresh = viewModel.trip.value?.lastRefreshed
            val isOutdated = if (refresh != null) {
                val expiry = java.time.LocalDateTime.ofInstant(
                    refresh.plus(java.time.Duration.ofMinutes(30L)), java.time.ZoneId.systemDefault()
                )
                // refresh is converted to a local date-time before the comparison because
                // DateTimeUtils.now() is compared against a LocalDateTime.
                DateTimeUtils.now().isAfter(expiry)
            } else {
                false
            }
            if (isOutdated) popHostBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered in onCreate so they exist before any dialog result arrives,
        // including after recreation. Item orders not matched by a branch are ignored.
        // The more-options list dialog answers with the text id of the chosen row (as the calendar
        // choice below). Delete goes through showHintOrRun, so a trip whose summary carries
        // disableSavingAndMapInfo shows that hint instead of running the action.
        registerResultListener(MORE_OPTIONS_REQUEST_KEY) { requestKey, bundle ->
            when (TextUtils2.getBundleInt(requestKey, bundle, "KEY_LIST_DIALOG_TEXT_ID_RESULT")) {
                // Saving goes through the save-or-remove step (TripDetailSupplier kind 8).
                MoreOptionsListItem.SAVE.textId -> showHintOrRun { TripDetailSupplier(this, 8).invoke() }
                // The menu's export goes through the same check as the commute button, so the app
                // chooser can still appear before the export.
                MoreOptionsListItem.CALENDAR_EXPORT.textId -> onCalendarExportClicked()
                MoreOptionsListItem.DELETE.textId -> showHintOrRun { viewModel.clearAndDeleteTrip() }
            }
        }
        // The list dialog answers with the text id of the chosen option (see onCalendarExportClicked).
        registerResultListener(CALENDAR_TYPE_REQUEST_KEY) { requestKey, bundle ->
            when (TextUtils2.getBundleInt(requestKey, bundle, "KEY_LIST_DIALOG_TEXT_ID_RESULT")) {
                R.string.export_calendar -> exportConnection(CalendarApp.Calendar)
                R.string.calendar_name_outlook -> exportConnection(CalendarApp.Outlook)
            }
        }
        // The confirmed delete skips the hint check and deletes directly.
        // No trip share stands in the tree, so SHARE_REQUEST_KEY has no listener and the list no share row.
        registerResultListener(CONFIRM_DELETE_REQUEST_KEY) { _, _ ->
            viewModel.clearAndDeleteTrip()
        }
        // An acknowledged error dialog closes the screen only when it was opened from a commute
        // detail. For every other origin, only the dialog goes away.
        registerResultListener("ERROR_DIALOG_REQUEST_CODE") { _, _ ->
            if (didComeFrom is DidComeFrom.CommuteDetail) popHostBackStack()
        }
    }

    /**
     * The network callback is unregistered on every pause, which keeps it matched with the
     * registration in onResume; the platform rejects unregistering a callback that is not
     * registered. The set is cleared so the next resume starts counting networks from scratch.
     */
    override fun onPause() {
        super.onPause()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        availableNetworks.clear()
    }

    override fun onResume() {
        super.onResume()
        // The online state is set from the active network before the callback is registered, so
        // the view model has a value before any callback arrives.
        val isOnline = connectivityManager.activeNetwork != null
        viewModel.onBottomSheetChanged(requireContext(), isOnline)
        // The request uses the builder's default capabilities and is not narrowed further.
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // The toggle stays enabled unless accessibility is on. In that case it is enabled only
        // while the selected screen is COMPANION. Example: with accessibility on and the DETAIL
        // page shown, the toggle is disabled.
        binding.toggleViewHangryButton.isEnabled =
            !requireContext().isAccessibilityEnabled() ||
                viewModel.selectedScreenState.value == Screen.COMPANION

        val isOnTripsRoot = hostTag == TripsRootFragment.CANONICAL_NAME
        // In the trips tab the screen shows a saved trip (the trips-root companion list of another
        // version): once the saved status, refreshed on resume, finds it no longer saved (removed
        // elsewhere), there is nothing left to show.
        viewLifecycleOwner.lifecycleScope.launch {
            // Because the trips-root test comes first, wasUnsavedByRefresh is only called for that
            // host. It runs in the view lifecycle's scope, so the coroutine ends with the view.
            if (isOnTripsRoot && viewModel.wasUnsavedByRefresh()) {
                popHostBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ConnectionDetailPagerAdapter(this)

        // The enter transition waits until the header has been bound for the first time;
        // startPostponedEnterTransition in the headerState collector releases it.
        if (!didComeFrom.showDivider) postponeEnterTransition()

        // With showFooter set, both the toolbar and the space reserved under it are hidden, so the
        // pages move up to the top.
        if (didComeFrom.showFooter) {
            binding.toolbar.visibility = View.GONE
            binding.underlapToolbarSpace.visibility = View.GONE
        }

        // The toggle, the custom action button and the coach marks are only set up when showHeader
        // is set. Otherwise these views keep their layout defaults.
        if (didComeFrom.showHeader) {
            val coachMarksView = binding.coachMarksView
            val toggleButton = binding.toggleViewHangryButton
            // The toggle's icon of the opposite screen (DetailItemType.iconRes) left out: no version of DetailItemType has it, nor names the two drawables.
            toggleButton.setOnClickListener {
                // The click only informs the view model. Any page change comes back through
                // screenEvents, collected below.
                viewModel.onCompanionClicked()
            }

            val customActionButton = binding.customActionHangryButton
            // A commute detail turns the custom button into a calendar export with a fixed
            // description. Every other origin opens the more-options list. In that case the button
            // is enabled only while a trip is loaded, and its description follows the trip and the
            // saved status.
            if (didComeFrom is DidComeFrom.CommuteDetail) {
                customActionButton.setImageResource(R.drawable.ic_calendar)
                customActionButton.setOnClickListener {
                    onCalendarExportClicked()
                }
                customActionButton.contentDescription = getString(R.string.label_export_calendar)
            } else {
                customActionButton.setOnClickListener {
                    onMoreOptionsClicked()
                }
                viewLifecycleOwner.collectLatest(viewModel.trip.map { it != null }) { canSave ->
                    customActionButton.isEnabled = canSave
                    updateSaveButtonContentDescription()
                }
                viewLifecycleOwner.collectLatest(viewModel.savedStatusStateValue) {
                    updateSaveButtonContentDescription()
                }
            }

            // With accessibility on, the coach marks are removed from the hierarchy instead of
            // being shown.
            if (requireContext().isAccessibilityEnabled()) {
                coachMarksView.removeFromParent()
            } else {
                // Each target screen has its own completion flag, so each set of coach marks
                // appears until its onCompleted stores true. Any other target, or an already
                // completed flag, removes the view.
                if (
                    didComeFrom.targetScreen == Screen.DETAIL &&
                    !preferences.sharedPreferences.getBoolean("KEY_CONNECTION_DETAIL_COACH_MARKS_COMPLETED", false)
                ) {
                    // The flag is written only when the coach marks report completion, so
                    // dismissing them by back press stores it only if onCoachMarksFinished leads
                    // here.
                    val onCompleted: () -> Unit = {
                        preferences.sharedPreferences.edit()
                            .putBoolean("KEY_CONNECTION_DETAIL_COACH_MARKS_COMPLETED", true)
                            .apply()
                    }
                    // The coach marks are shown after the delay given to launchDelayed, inside the
                    // view lifecycle's scope.
                    viewLifecycleOwner.lifecycleScope.launchDelayed(678L) {
                        coachMarksView.show(onCompleted)
                    }
                } else if (
                    didComeFrom.targetScreen == Screen.COMPANION &&
                    !preferences.sharedPreferences.getBoolean("KEY_SAVED_TRIP_COACH_MARKS_COMPLETED", false)
                ) {
                    val onCompleted: () -> Unit = {
                        preferences.sharedPreferences.edit()
                            .putBoolean("KEY_SAVED_TRIP_COACH_MARKS_COMPLETED", true)
                            .apply()
                    }
                    viewLifecycleOwner.lifecycleScope.launchDelayed(678L) {
                        coachMarksView.show(onCompleted)
                    }
                } else {
                    coachMarksView.removeFromParent()
                }
            }
        }

        binding.toolbar.title = getString(didComeFrom.titleResId)
        // The flap opens its hint in full (the hint sheet, under the hint's sheet title).
        binding.alternativeConnectionFlap.setOnClickListener {
            // Nothing happens when no trip is loaded or its header has no flap hint.
            viewModel.trip.value?.header?.alternativeConnectionFlap?.let { FragmentUtils.showHint(this, it) }
        }

        binding.detailsViewPager.apply {
            // Swiping is turned off, so the page changes only through setCurrentItem calls: the
            // initial one below and those from screenEvents.
            isUserInputEnabled = false
            this.adapter = adapter
            // Page changes are reported through a PageChangeDispatcher bound to this fragment.
            registerOnPageChangeCallback(PageChangeDispatcher(this@ConnectionDetailFragment, 1))

            // The initial page is set only on a fresh start. After recreation, ViewPager2 restores
            // its own saved page, which a new setCurrentItem would override.
            if (savedInstanceState == null) {
                setCurrentItem(viewModel.selectedScreenState.value.position, false)
            }
        }

        // Each screen event scrolls, with animation, to that screen's page position.
        viewLifecycleOwner.collect(viewModel.screenEvents) { screen ->
            binding.detailsViewPager.setCurrentItem(screen.position, true)
        }

        // The trip's updates (another version's connectionUpdater.observeUpdates) are the detail view
        // model's own polling (TripDetailViewModel reloads the trip every 10 s while the screen's
        // view model lives); the updater's map-state hook stands in no version.

        viewLifecycleOwner.collectCombined(
            viewModel.alternativeConnections.map { it.isNotEmpty() },
            viewModel.isOnline
        ) { hasAlternatives, isOnline ->
            binding.alternativeConnectionFlap.visibility =
                if (hasAlternatives && isOnline) View.VISIBLE else View.GONE
        }
        // The flap carries the hint's title and content (as ConnectionUpdateCoroutine kind 2, the other
        // version's binder, sets them): the flap binding's second view is the title, its first the content.
        viewLifecycleOwner.collect(viewModel.alternativeConnections) { hints ->
            hints.firstOrNull()?.let { hint ->
                val flapViews = binding.alternativeConnectionFlap.binding
                (flapViews.second as android.widget.TextView).text = hint.title
                (flapViews.first as android.widget.TextView).text = hint.content
            }
        }
        // The more-options dialog is shown by onMoreOptionsClicked itself (no dialog or share events).
        viewLifecycleOwner.collectLatest(viewModel.errorEvents) { error ->
            // The detail view model emits the UiError of a failed load.
            showDialog(createErrorDialog("", error as UiError), ErrorDialogFragment.TAG)
        }
        // As ConnectionHeaderUpdater binds it: realtime while a map focus is selected, the loading
        // indicator with the header, no details button for a trip proposal.
        viewLifecycleOwner.collect(viewModel.headerState) { (trip, time) ->
            headerView.bindConnection(trip, time, viewModel.mapFocus.value != null, didComeFrom.showHeader, didComeFrom is DidComeFrom.SearchOnTripProposal) {}
            // This runs after every header bind. The first one ends the postponement that
            // onViewCreated started when showDivider was false.
            startPostponedEnterTransition()
        }
        // (The sheet scroll-state collector of another version, sheetScrollState /
        // updateSheetScrollState, is not kept: neither stands in any version.)
        viewLifecycleOwner.collect(viewModel.loadingState) { isLoading ->
            headerView.setLoading(isLoading)
        }
        // Coach marks: onViewCreated shows binding.coachMarksView once per target screen (no
        // request flow; the more-options list has no row to show them again).
    }

    /**
     * The action runs only when the loaded trip's summary carries no disableSavingAndMapInfo. With
     * no trip loaded, the summary is null and the action still runs. With a hint present, the hint
     * is shown in place of the action.
     */
    private fun showHintOrRun(action: () -> Unit) {
        val tripSummary = viewModel.trip.value?.summary
        when (val hintText = tripSummary?.disableSavingAndMapInfo) {
            null -> action()
            else -> FragmentUtils.showHint(this, hintText)
        }
    }

    /**
     * Nothing is launched when no trip is loaded. Example title: departure time 08:15 from A to B
     * gives "08:15 A → B". The body has a journey line, a date line and "-". Then come one block
     * per leg, each ended by a line break, another "-", an optional duration line, the footer and
     * the URL text.
     */
    private fun exportConnection(type: CalendarApp) {
        val context = requireContext()
        val trip = viewModel.trip.value
        val event = if (trip != null) {
            val summary = trip.summary
            val departure = summary.departureAnchor
            val arrival = summary.arrivalAnchor
            val origin = departure.placeName
            val title = "${departure.displayTime} $origin \u2192 ${arrival.placeName}"
            val newline = System.lineSeparator()
            val body = StringBuilder()
            body.append(
                context.getString(R.string.label_verbindungexport_reise, departure.placeName, arrival.placeName)
            )
            body.append(newline)
            body.append(context.getString(R.string.label_verbindungexport_reisedatum, departure.displayDate))
            body.append(newline)
            body.append("-")
            // Each leg's lines are appended according to its subtype, and a line break follows
            // every leg, including those that added nothing.
            trip.detail.legs.forEachIndexed { index, leg ->
                when (leg) {
                    is TripLegDto.AccessLeg -> {
                        // An access leg at index 0 is written as a departure from its start place.
                        // At any later index it is written as an arrival at its end place. A null
                        // place name skips the line.
                        if (index == 0) {
                            val name = leg.from?.name
                            if (name != null) {
                                body.append(newline)
                                body.append(
                                    context.getString(
                                        R.string.label_verbindungexport_abfahrttransport,
                                        name,
                                        " " + leg.displayName,
                                        ""
                                    )
                                )
                            }
                        } else {
                            val name = leg.to?.name
                            if (name != null) {
                                body.append(newline)
                                body.append(
                                    context.getString(
                                        R.string.label_verbindungexport_ankunft,
                                        name,
                                        " " + leg.displayName,
                                        ""
                                    )
                                )
                            }
                        }
                    }

                    is TripLegDto.ChangeLeg -> {
                        body.append(newline)
                        body.append(leg.displayName)
                    }

                    is TripLegDto.PtRideLeg -> {
                        // When the departure time is null or empty, both the time and its
                        // separator become empty, so the line has no leading space. Example:
                        // "08:15" gives the time, then " ", then the stop name.
                        var departureTime = leg.departureStopPoint.departureTime?.displayTime
                        val departureSeparator: String
                        if (!departureTime.isNullOrEmpty()) {
                            departureSeparator = " "
                        } else {
                            departureTime = ""
                            departureSeparator = ""
                        }
                        val departureLine = context.getString(
                            R.string.label_verbindungexport_abfahrttransport,
                            departureTime,
                            departureSeparator,
                            leg.departureStopPoint.displayName
                        )
                        body.append(newline)
                        body.append(departureLine)
                        // A non-empty quay name is appended to the departure line, for example " -
                        // 7".
                        val departureQuay = leg.departureStopPoint.quay?.name
                        if (!departureQuay.isNullOrEmpty()) {
                            body.append(" - $departureQuay")
                        }

                        // The parenthesis is written only when the leg has a transport
                        // designation. Example: a name and a direction give "(IC 1, " followed by
                        // the direction text and ")". An empty name with a direction drops the
                        // comma. Both empty give "()".
                        val designation = leg.firstTransportDesignation
                        if (designation != null) {
                            body.append(" (")
                            val direction = leg.direction
                            val designationText = designation.transportDisplayName
                            if (designationText.isNotEmpty()) {
                                body.append(designationText)
                                if (!direction.isNullOrEmpty()) {
                                    body.append(", ")
                                }
                            }
                            if (!direction.isNullOrEmpty()) {
                                body.append(context.getString(R.string.label_verbindungexport_richtung, direction))
                            }
                            body.append(")")
                        }

                        // The arrival line follows the departure rule: a null or empty time adds
                        // neither the time nor the space before the stop name.
                        val arrivalTime = leg.arrivalStopPoint.arrivalTime?.displayTime
                        body.append(newline)
                        body.append(
                            context.getString(
                                R.string.label_verbindungexport_ankunft,
                                arrivalTime ?: "",
                                if (!arrivalTime.isNullOrEmpty()) " " else "",
                                leg.arrivalStopPoint.displayName
                            )
                        )
                        val arrivalQuay = leg.arrivalStopPoint.quay?.name
                        if (!arrivalQuay.isNullOrEmpty()) {
                            body.append(" - $arrivalQuay")
                        }
                    }
                }
                body.append(newline)
            }
            // The closing dash is written after the last leg's line break, so it starts its own
            // line.
            body.append("-")
            // The duration line is added only when the summary's localized duration label is
            // non-empty.
            val duration = summary.duration?.localizedLabel
            if (!duration.isNullOrEmpty()) {
                body.append(newline)
                body.append(context.getString(R.string.label_verbindungexport_dauer, duration))
            }
            val description = body.append(newline)
                .append(context.getString(R.string.label_verbindungexport_footer))
                .append(newline)
                .append(context.getString(R.string.url_sbb))
                .toString()
            // The departure place becomes the event location, and the aimed departure and arrival
            // times become its start and end.
            CalendarEvent(type, title, description, origin, departure.timeAimed, arrival.timeAimed)
        } else {
            null
        }

        if (event != null) {
            // Launching throws ActivityNotFoundException when no activity handles the intent. One
            // retry is made with the same event set to the Fallback calendar type.
            try {
                calendarExportLauncher.launch(event)
            } catch (ignore: ActivityNotFoundException) {
                // fallback to default calendar
                val fallback = event.copy(calendarApp = CalendarApp.Fallback)
                try {
                    calendarExportLauncher.launch(fallback)
                } catch (e: ActivityNotFoundException) {
                    // The empty title falls back to the generic error title, and a missing
                    // message to the generic error message (UiError's own fallbacks).
                    val error = UiError(Text(), Text(e.localizedMessage))
                    // Only a failure of the fallback as well reaches the user, as an error dialog
                    // with an empty title text and the exception's message.
                    showDialog(createErrorDialog("", error), ErrorDialogFragment.TAG)
                }
            }
        }
    }

    /**
     * The more-options list dialog (the standing ListDialog, as the calendar choice uses): the
     * calendar export always, the removal only while the trip is saved. The choice comes back
     * under MORE_OPTIONS_REQUEST_KEY.
     */
    private fun onMoreOptionsClicked() {
        // Example: an unsaved trip lists SAVE and CALENDAR_EXPORT, while a saved trip lists
        // CALENDAR_EXPORT and DELETE. The order follows this list.
        val saved = viewModel.savedStatusStateValue.value == SavedStatus.SAVED
        val rows = listOfNotNull(
            MoreOptionsListItem.SAVE.takeUnless { saved },
            MoreOptionsListItem.CALENDAR_EXPORT,
            MoreOptionsListItem.DELETE.takeIf { saved },
        )
        showDialog(
            ListDialogFactory.newListDialog(
                Text(null, R.string.label_options),
                rows.map { ListDialog.ListDialogOption(it.iconRes, it.textId) },
                MORE_OPTIONS_REQUEST_KEY,
                null,
                null
            ),
            ListDialog.CLASS_NAME
        )
    }

    /**
     * The chooser appears only when the named package is installed. Its two rows carry no icon,
     * and the answer returns under CALENDAR_TYPE_REQUEST_KEY. Without that package, the export
     * goes straight to the default calendar type.
     */
    private fun onCalendarExportClicked() {
        if (requireContext().isAppInstalled("com.microsoft.office.outlook")) {
            showDialog(
                ListDialogFactory.newListDialog(
                    Text(null, R.string.label_export_calendar),
                    listOf(
                        ListDialog.ListDialogOption(0, R.string.calendar_name_outlook),
                        ListDialog.ListDialogOption(0, R.string.export_calendar)
                    ),
                    CALENDAR_TYPE_REQUEST_KEY,
                    null,
                    null
                ),
                ListDialog.CLASS_NAME
            )
        } else {
            exportConnection(CalendarApp.Calendar)
        }
    }
}

/** The names of the back stack entries, oldest first. */
private fun androidx.fragment.app.FragmentManager.backStackNames(): List<String?> =
    (0 until backStackEntryCount).map { getBackStackEntryAt(it).name }

/** The rows of the detail's more-options list dialog: icon and text; the text id is the answer. */
enum class MoreOptionsListItem(val iconRes: Int, val textId: Int) {
    /**
     * onCreate matches a dialog answer by textId alone, so the rows' text ids must differ from one
     * another.
     */
    SAVE(R.drawable.ic_star, R.string.label_mytrip_save_trip),
    CALENDAR_EXPORT(R.drawable.ic_calendar, R.string.label_export_calendar),
    DELETE(R.drawable.ic_delete, R.string.menu_mytrip_remove),
}

/**
 * What the detail lays over the top of its pages below the header (overlayOffsets): the toggle
 * button's and the alternative connection flap's heights with their margins. The list's content
 * starts [top] below the header.
 */
class SheetOffsets(val toggleHeight: Int, val flapHeight: Int) {
    /**
     * top is the sum of both offsets. A part that is hidden or not yet laid out adds 0, so top is
     * 0 when neither shows.
     */
    val top: Int
        get() = toggleHeight + flapHeight
}
