package com.cyletec
import androidx.transition.TransitionInflater

import com.cyletec.collectWhenStarted as collectState
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import com.cyletec.ToolbarBackStackListener as BackStackChangedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TicketingFragment : BaseBindingFragment<TicketingBinding>(R.layout.fragment_explore_input),
    ToolbarHost {

    // The form's view model factory (RouteFactory, as the input screen's dependency factory builds
    // it): the given places, the account, travelers, the searched places store and the backend.
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        val context = requireContext()
        val args = requireArguments()
        RouteFactory(
            args.getParcelableCompat<Place>(ARG_DEPARTURE),
            args.getParcelableCompat<Place>(ARG_DESTINATION),
            AccountManager.HOLDER.get(context),
            TravelerDatabase.HOLDER.get(context),
            TicketRepository(context, "SearchedPlaces"),
            ApiClient.HOLDER.get(context),
            Cache.HOLDER.get(context),
            SwissPassManager.HOLDER.get(context),
            this,
        )
    }
    val tracker: Tracker by lazy { Tracker.HOLDER.get(requireContext()) }
    val viewModel: CheckoutViewModel by viewModels(factoryProducer = { viewModelFactory })

    private var toolbarListener: OnBackStackChangedListener? = null

    /**
     * Views are looked up in a fixed order, and `id` always holds the id of the lookup in
     * progress, so the exception below names the first view that is missing.
     */
    override fun createBinding(view: View): TicketingBinding {
        var id = R.id.bigTravelersEditButton
        // Looks up every required view; the id of the first missing one is reported below.
        run missingId@{
            val bigTravelersEditButton =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
            id = R.id.connectionHeader
            val connectionHeader =
                ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
            id = R.id.connectionTitle
            val connectionTitle =
                ViewBindings.findChildViewById<ConnectionTitleLineView>(view, id) ?: return@missingId
            id = R.id.continueButton
            val continueButton =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
            id = R.id.dateCalendar
            val dateCalendar =
                ViewBindings.findChildViewById<PriceCalendarView>(view, id) ?: return@missingId
            id = R.id.dateContainer
            val dateContainer =
                ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
            id = R.id.dateEditIcon
            val dateEditIcon =
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.dateInput
            val dateInput =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.dateInstruction
            val dateInstruction =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.dateInstructionPart
            val dateInstructionPart =
                ViewBindings.findChildViewById<Group>(view, id) ?: return@missingId
            id = R.id.dateSubmitButton
            val dateSubmitButton =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
            id = R.id.dateSummary
            val dateSummary =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.dateSummaryContainer
            val dateSummaryContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.dateSummaryHyphen
            val dateSummaryHyphen =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.dateTitle
            // Some views are looked up only to require that they exist in the layout; they are not
            // passed to TicketingBinding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.depdestInput
            val depdestInput =
                ViewBindings.findChildViewById<DepDestView>(view, id) ?: return@missingId
            id = R.id.depdestSearchResults
            val depdestSearchResults =
                ViewBindings.findChildViewById<PickPlaceLayout>(view, id) ?: return@missingId
            id = R.id.statusBoxBarrier
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@missingId
            id = R.id.toolbar
            ViewBindings.findChildViewById<SbbToolbar>(view, id) ?: return@missingId
            id = R.id.travelerBarCounterBikes
            val travelerBarCounterBikes =
                ViewBindings.findChildViewById<TravelerBarCounterView>(view, id) ?: return@missingId
            id = R.id.travelerBarCounterDogs
            val travelerBarCounterDogs =
                ViewBindings.findChildViewById<TravelerBarCounterView>(view, id) ?: return@missingId
            id = R.id.travelersBarrier
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@missingId
            id = R.id.travelersContainer
            val travelersContainer =
                ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@missingId
            id = R.id.travelersEditIcon
            val travelersEditIcon =
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.travelersSpace
            ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
            id = R.id.travelersStatusBox
            val travelersStatusBox =
                ViewBindings.findChildViewById<StatusBoxView>(view, id) ?: return@missingId
            id = R.id.travelersSummary
            val travelersSummary =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.travelersTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.underlapRecyclerSpace
            ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
            id = R.id.underlapToolbarSpace
            ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
            // The root is cast directly, so a layout whose root is not a ConstraintLayout fails
            // here with ClassCastException.
            return TicketingBinding(
                view as ConstraintLayout,
                bigTravelersEditButton,
                connectionHeader,
                connectionTitle,
                continueButton,
                dateCalendar,
                dateContainer,
                dateEditIcon,
                dateInput,
                dateInstruction,
                dateInstructionPart,
                dateSubmitButton,
                dateSummary,
                dateSummaryContainer,
                dateSummaryHyphen,
                depdestInput,
                depdestSearchResults,
                travelerBarCounterBikes,
                travelerBarCounterDogs,
                travelersContainer,
                travelersEditIcon,
                travelersStatusBox,
                travelersSummary,
            )
        }
        // Reached only when a lookup returned null; `id` still holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachToolbar(this)
        val binding = binding
        // The phase decides which sections are visible. Place input and search results appear
        // only in DEPDEST_SELECTION, the date container only in DATE_SELECTION, and the
        // connection header and title in every other phase. Null phases are skipped.
        viewLifecycleOwner.collectState(viewModel.screenFocusFlow.filterNotNull(), null) { phase ->
            binding.depdestInput.animateVisibility(
                show = phase == CheckoutPhase.DEPDEST_SELECTION,
            )
            binding.depdestSearchResults.animateVisibility(
                show = phase == CheckoutPhase.DEPDEST_SELECTION,
            )
            binding.dateContainer.animateVisibility(
                show = phase == CheckoutPhase.DATE_SELECTION,
            )
            binding.connectionHeader.animateVisibility(
                show = phase != CheckoutPhase.DEPDEST_SELECTION,
            )
            binding.connectionTitle.animateVisibility(
                show = phase != CheckoutPhase.DEPDEST_SELECTION,
            )
            // The calendar seen: the explore list leads with its feedback card (ExploreHomeViewModel).
            if (phase == CheckoutPhase.DATE_SELECTION) {
                StringUtils.putBoolean(Analytics.getInstance(requireContext()).prefs, "HAS_SHOWN_EXPLORE_CALENDAR", true)
            }
        }

        // Typing, focus and dismiss of the place inputs go to the form's view model.
        binding.depdestInput.afterTextChangedListener = DepDestListener(this)

        viewLifecycleOwner.collectState(viewModel.connectionStateFlow, null) {
            binding.depdestInput.setConnection(it as InputForConnection)
        }

        // (Another version collected the view model's UI states here (uiEvents, applied by a binding
        // updateUi, the first without animation) and its traveler events (travelerEvents, opening
        // the travelers); neither stands in this version and nothing tells what a UI state held.)

        val checkoutViewModel = viewModel
        // Posts the current input on every view creation, not only when the input changes, before
        // the title collector below is started.
        checkoutViewModel.connectionUpdates.emit(checkoutViewModel.connectionStateFlow.value)
        viewLifecycleOwner.collectState(viewModel.connectionUpdates.state.receiveAsFlow(), null) { input ->
            binding.connectionTitle.setInput(input as InputForConnection)
        }

        // The place list of the tree (PlacesAdapter), as the location picker has it: a tapped row
        // fills the focused slot; a swiped row leaves the list it came from (favourites or recent
        // places, as ListPlacesViewModel.exit does) and the rows are rebuilt.
        val placeListener = object : PlaceEventListener {
            override fun onPlaceEntered(placeEvent: PlaceListItem) {
                viewModel.selectPlace(placeEvent.place, placeEvent is FavoriteItem, false)
            }

            override fun onPlaceExited(placeEvent: PlaceListItem) {
                if (placeEvent is FavoriteItem) {
                    viewModel.favouritePlaces.remove(placeEvent.place)
                } else {
                    viewModel.recentPlaces.remove(placeEvent.place)
                }
                CheckoutViewModel.rebuildItemList(viewModel)
            }

            override fun onIndexSelected(index: Int) {
                val row = (viewModel.connectionStopsFlow.value as List<*>).getOrNull(index) as? PlaceListItem
                    ?: return
                onPlaceEntered(row)
            }
        }
        val placeAdapter = PlacesAdapter(placeListener)
        // Swipes report to the same listener as taps.
        val swipeHelper = ItemTouchHelper(ItemTouchCallback(placeListener, placeAdapter))
        val searchResults = binding.depdestSearchResults
        searchResults.recyclerView.adapter = placeAdapter
        val divider = DividerDecoration(requireContext())
        val context: Context = requireContext()
        divider.drawable = ContextUtils.getDrawable(R.drawable.divider_recyclerview_cloud_or_iron_horizontal, context)
        searchResults.recyclerView.addItemDecoration(divider)
        val recyclerView: RecyclerView = searchResults.recyclerView
        // The line thickness is the result of dpToPx rounded to whole pixels, e.g. 2.75 becomes 3.
        recyclerView.addItemDecoration(
            LineDecoration(
                0,
                requireContext().getColor(R.color.cloud_or_iron),
                dpToPx(1, requireContext()).roundToInt(),
            ),
        )
        swipeHelper.attachToRecyclerView(searchResults.recyclerView)
        // The suggestion rows (search results, destinations, suggestions, history, favourites).
        viewLifecycleOwner.collectState(viewModel.connectionStopsFlow, null) { places ->
            placeAdapter.submitList(places as List<*>)
        }

        binding.connectionHeader.setOnClickListener {
            viewModel.setScreenFocus(CheckoutPhase.DEPDEST_SELECTION)
        }

        // This emits when either date changes. Only the end date is used, so the hyphen is shown
        // only for a range.
        val selectedDates = combine(viewModel.dateOutwardsFlow, viewModel.dateBackwardsFlow) { start, end ->
            start to end
        }
        viewLifecycleOwner.collectState(selectedDates, null) { (_, endDate) ->
            binding.dateSummaryHyphen.isVisible = endDate != null
        }

        binding.dateCalendar.setMonths(6)
        // The dates stay null until chosen (CheckoutViewModel), so a new form seeds no selection.
        val date: LocalDate? = viewModel.dateOutwardsFlow.value as LocalDate?
        val endDate: LocalDate? = viewModel.dateBackwardsFlow.value as LocalDate?

        // The calendar is seeded only with a consistent selection: no end date, or an end on or
        // after the start. Otherwise its start and end are not set here.
        if (date != null && (endDate == null || !endDate.isBefore(date))) {
            binding.dateCalendar.apply {
                startDate = date
                this.endDate = endDate
                updateSelection()
            }
        }

        // The outward route's price of each day (RoutePricesLoader fills them as the places change)
        // shows under its day in the calendar.
        viewLifecycleOwner.collectState(viewModel.outwardValidity, null) { prices ->
            @Suppress("UNCHECKED_CAST")
            binding.dateCalendar.setPrices(prices as List<DatePriceModel>)
        }

        binding.dateCalendar.dateSelectionListener = { start, end ->
            viewModel.dateOutwards.value = start
            viewModel.dateBackwards.value = end
        }
        // (The date summary's text came from the view model's dateSummaryText, which stands in no
        // version; nothing tells its format, so dateSummary keeps the layout's text.)
        // The phases in order: the dates taken, the travelers come next; the summary reopens them.
        binding.dateSubmitButton.setOnClickListener { viewModel.setScreenFocus(CheckoutPhase.TRAVELERS_SELECTION) }
        binding.dateSummaryContainer.setOnClickListener { viewModel.setScreenFocus(CheckoutPhase.DATE_SELECTION) }
        viewLifecycleOwner.collectState(viewModel.dateOutwardsFlow, null) {
            binding.dateSubmitButton.isEnabled = it != null
        }
        binding.travelersContainer.setOnClickListener { navigateToTravelers() }
        binding.bigTravelersEditButton.setOnClickListener { navigateToTravelers() }
        // The travelers' names, the main traveler first, joined with ", " (the international
        // travelers step's summary: TravelersUtils.toTravelerList + joinToString).
        viewLifecycleOwner.collectState(viewModel.travelersFlow.filterNotNull(), null) { travelers ->
            binding.travelersSummary.text = TravelersUtils.toTravelerList(travelers as TicketOfferTravelers)
                .joinToString(", ") { (it as TravelerModel).fullName }
        }
        // The dogs and bikes the traveler sheet answered with (the form's dogs/bikes holders).
        viewLifecycleOwner.collectState(viewModel.bikesState, null) { bikes ->
            binding.travelerBarCounterBikes.count = bikes as Int
        }
        viewLifecycleOwner.collectState(viewModel.dogsState, null) { dogs ->
            binding.travelerBarCounterDogs.count = dogs as Int
        }
        // The status box shows exactly while no travelers are selected (the international input
        // form's rule over the same travelers).
        viewLifecycleOwner.collectState(viewModel.travelersFlow, null) { travelers ->
            binding.travelersStatusBox.isVisible = travelers == null
        }
        // The form's input (connection, dates, travelers; null without an outward date) opens the
        // trip's ticket offers: the explore container (TicketTripTypeFragment) reads it from
        // ARG_INPUT_DATA.
        binding.continueButton.setOnClickListener {
            val inputData = viewModel.buildInputData() ?: return@setOnClickListener
            val offers = TicketTripTypeFragment().apply {
                arguments = Bundle().apply { putParcelable("ARG_INPUT_DATA", inputData) }
            }
            replaceWithTransitions(offers, TicketTripTypeFragment::class.java.canonicalName!!)
        }
        // A new listener is registered for each view and removed in onDestroyView, so recreating
        // the view does not stack listeners.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * The cancel is tracked only while picking dates. This always returns false, so back handling
     * is never consumed here.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.screenFocusFlow.value == CheckoutPhase.DATE_SELECTION) {
            tracker.trackClick(
                TrackingClick(
                    "Abbrechen",
                    TrackingScreen("Date-Time-Picker Hinfahrt"),
                ),
            )
        }
        return false
    }

    override fun setToolbarListener(v: BackStackChangedCallback?) {
        toolbarListener = v
    }

    override fun getToolbarListener(): OnBackStackChangedListener? = toolbarListener

    /**
     * Refreshes the state if the fragment is added.
     */
    fun refreshIfAdded() {
        if (!isAdded) return
        // The connection's prices are loaded again (after a login or on return to the form), as
        // the view model does on each connection change.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onConnectionChanged(viewModel.connectionStateFlow.value as InputForConnection)
        }
    }

    /**
     * Opens the traveler selection (the travelers row, its edit button and an invalid-travelers answer).
     */
    fun navigateToTravelers() {
        // The view model's traveler sheet (the form's travelers among the stored ones) opens beside
        // the form, which hears its answer under REQUEST_KEY_SELECT_TRAVELERS.
        viewLifecycleOwner.lifecycleScope.launch {
            FragmentNavigation.show(this@TicketingFragment, viewModel.openTravelerSelection(), TravelerSelectionFragment.CLASS_NAME)
        }
    }

    /**
     * Held in a property so that onViewCreated and onDestroyView add and remove the same instance.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        refreshIfAdded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied only on first creation. After recreation, the input is not reset
        // from them.
        if (savedInstanceState == null) {
            val args = requireArguments()
            val departure = args.getParcelableCompat<Place>(ARG_DEPARTURE)
            val destination = args.getParcelableCompat<Place>(ARG_DESTINATION)
            val placeSelectionRequested = args.getBoolean(ARG_FOCUS_DEP_DEST)
            val input =
                InputForConnection(
                    departure = departure,
                    destination = destination,
                )
            viewModel.updateConnection(input, true)
            // If the caller asks for it, or if either place is missing, the screen starts in place
            // selection.
            if (placeSelectionRequested || departure == null || destination == null) {
                viewModel.setScreenFocus(CheckoutPhase.DEPDEST_SELECTION)
            }
        }
        // Result listeners are registered on every onCreate, including after recreation, so
        // results that arrive later still reach this fragment.
        setFragmentResultListener(REQUEST_KEY_PASS_INVALID_TRAVELERS) { _, _ ->
            navigateToTravelers()
        }
        // The traveler sheet answers with the chosen travelers (KEY_RESULT_SELECTED_TRAVELERS),
        // which become the form's travelers (the view model's travelers holder).
        setFragmentResultListener(REQUEST_KEY_SELECT_TRAVELERS) { _, bundle ->
            bundle.getParcelableCompat<TicketOfferTravelers>("KEY_RESULT_SELECTED_TRAVELERS")?.let { travelers ->
                @Suppress("UNCHECKED_CAST")
                (viewModel.travelersState as MutableStateFlow<Any?>).value = travelers
            }
            // The sheet always answers with both counts (the amounts it was opened with when
            // unchanged).
            @Suppress("UNCHECKED_CAST")
            (viewModel.dogsState as MutableStateFlow<Any?>).value = bundle.getInt("KEY_RESULT_SELECTED_DOGS")
            @Suppress("UNCHECKED_CAST")
            (viewModel.bikesState as MutableStateFlow<Any?>).value = bundle.getInt("KEY_RESULT_SELECTED_BIKES")
        }
        setFragmentResultListener(REQUEST_KEY_LOG_IN) { _, _ ->
            refreshIfAdded()
        }
        setFragmentResultListener(REQUEST_KEY_ERROR_LOADING_PURCHASE_FLOW) { _, _ ->
            viewModel.setScreenFocus(CheckoutPhase.DEPDEST_SELECTION)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfAdded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachToolbar(this)
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun getEnterTransition(): Any? =
        TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.no_transition)
    override fun getExitTransition(): Any? =
        TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.no_transition)

    companion object {
        private const val ARG_DEPARTURE = "ARG_DEPARTURE"
        private const val ARG_DESTINATION = "ARG_DESTINATION"
        private const val ARG_FOCUS_DEP_DEST = "ARG_FOCUS_DEP_DEST"

        /**
         * The full-screen departure/destination form (the explore home's plan button): the given
         * places prefill the input, and focusDepDest opens it in place selection.
         */
        @JvmStatic
        fun newInstance(departure: Place?, destination: Place?, focusDepDest: Boolean): TicketingFragment =
            TicketingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DEPARTURE, departure)
                    putParcelable(ARG_DESTINATION, destination)
                    putBoolean(ARG_FOCUS_DEP_DEST, focusDepDest)
                }
            }

        // Request keys carry the class name so they do not collide with other fragments' keys that
        // end in the same suffix.
        val BUNDLE_KEY_PREFIX: String = TicketingFragment::class.java.canonicalName

        val REQUEST_KEY_PASS_INVALID_TRAVELERS =
            BUNDLE_KEY_PREFIX + "REQUEST_KEY_PASS_INVALID_TRAVELERS"
        val REQUEST_KEY_SELECT_TRAVELERS =
            BUNDLE_KEY_PREFIX + "REQUEST_KEY_SELECT_TRAVELERS"
        val REQUEST_KEY_LOG_IN = BUNDLE_KEY_PREFIX + "REQUEST_KEY_LOG_IN"
        val REQUEST_KEY_ERROR_LOADING_PURCHASE_FLOW =
            BUNDLE_KEY_PREFIX + "REQUEST_KEY_ERROR_LOADING_PURCHASE_FLOW"
    }
}

/** The form's title line: departure and destination, as the commute header labels its route. */
private fun ConnectionTitleLineView.setInput(input: InputForConnection) {
    text = context.getString(
        R.string.label_departure_destination,
        input.departure?.displayName.orEmpty(),
        input.destination?.displayName.orEmpty(),
    )
}
