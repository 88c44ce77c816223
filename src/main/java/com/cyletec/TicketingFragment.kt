package com.cyletec
import android.transition.TransitionInflater.from as TransitionHelper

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
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TicketingFragment : BaseBindingFragment<TicketingBinding>(R.layout.fragment_explore_input),
    ToolbarHost {

    private val viewModelFactory: ViewModelProvider.Factory by injectFragmentDependency()
    val tracker: Tracker by injectActivityDependency()
    private val depDestHelper: TicketingClickListener by injectFragmentDependency()
    val viewModel: CheckoutViewModel by viewModels(factoryProducer = { viewModelFactory })

    private var toolbarListener: ToolbarListener? = null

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
        // The phase decides which sections are visible. Place input, search results and header
        // appear only in DEPDEST_SELECTION, the date container only in DATE_SELECTION, and the
        // connection title in every other phase. Null phases are skipped.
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
                show = phase == CheckoutPhase.DEPDEST_SELECTION,
            )
            binding.connectionTitle.animateVisibility(
                show = phase != CheckoutPhase.DEPDEST_SELECTION,
            )
        }

        binding.depdestInput.setAfterTextChangedListener { text ->
            viewModel.searchPlaces(text)
        }

        viewLifecycleOwner.collectState(viewModel.connectionStateFlow, null) {
            binding.depdestInput.setInput(it as InputForConnection)
        }

        // This is reset on every view creation, so the first UI state for a new view is applied
        // without animation and later ones animate.
        var uiShown = false
        viewLifecycleOwner.collectState(viewModel.uiEvents.flow.asSharedFlow(), null) { ui ->
            val firstTime = !uiShown
            uiShown = true
            binding.updateUi(ui, animate = !firstTime)
        }

        viewLifecycleOwner.collectState(viewModel.travelerEvents.flow.asSharedFlow(), null) {
            navigateToTravelers()
        }

        val checkoutViewModel = viewModel
        // Posts the current input on every view creation, not only when the input changes, before
        // the title collector below is started.
        checkoutViewModel.connectionUpdates.emit(checkoutViewModel.connectionStateFlow.value)
        viewLifecycleOwner.collectState(viewModel.connectionUpdates.state.receiveAsFlow(), null) { input ->
            binding.connectionTitle.setInput(input as InputForConnection)
        }

        val placeListener = object : PlaceListListener {
            override fun onPlaceClicked(place: Place) {
                depDestHelper.onPlaceSelected(place)
            }
        }
        val placeAdapter = PlaceAdapter(placeListener)
        // Swipes report to the same listener as taps.
        val swipeHelper = SwipeTouchHelper(PlaceSwipeCallback(placeListener, null))
        val searchResults = binding.depdestSearchResults
        searchResults.recyclerView.adapter = placeAdapter
        val divider = DividerDecoration(requireContext())
        val context: Context = requireContext()
        divider.drawable = getDrawableCompat(R.drawable.divider_recyclerview_cloud_or_iron_horizontal, context)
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
        viewLifecycleOwner.collectState(viewModel.placeSuggestions, null) { places ->
            placeAdapter.submitList(places)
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
        val date: LocalDate = viewModel.dateOutwardsFlow.value as LocalDate
        val endDate: LocalDate? = viewModel.dateBackwardsFlow.value as LocalDate?

        // The calendar is seeded only with a consistent selection: no end date, or an end on or
        // after the start. Otherwise its start and end are not set here.
        if (endDate == null || !endDate.isBefore(date)) {
            binding.dateCalendar.apply {
                startDate = date
                this.endDate = endDate
                refresh()
            }
        }

        binding.dateCalendar.setDateSelectionListener { start, end ->
            viewModel.onDatesSelected(start, end)
        }
        viewLifecycleOwner.collectState(viewModel.dateSummaryText, null) {
            binding.dateSummary.text = it
        }
        binding.dateSubmitButton.setOnClickListener { viewModel.submitDates() }
        binding.dateSummaryContainer.setOnClickListener { viewModel.editDate() }
        viewLifecycleOwner.collectState(viewModel.dateSubmitEnabled, null) {
            binding.dateSubmitButton.isEnabled = it
        }
        binding.travelersContainer.setOnClickListener { navigateToTravelers() }
        binding.bigTravelersEditButton.setOnClickListener { navigateToTravelers() }
        viewLifecycleOwner.collectState(viewModel.travelers, null) { travelers ->
            binding.travelersSummary.text = travelers.summary(requireContext())
        }
        viewLifecycleOwner.collectState(viewModel.travelerCounters, null) { counters ->
            binding.travelerBarCounterBikes.setCount(counters.bikes)
            binding.travelerBarCounterDogs.setCount(counters.dogs)
        }
        viewLifecycleOwner.collectState(viewModel.travelersStatus, null) { status ->
            binding.travelersStatusBox.isVisible = status != null
        }
        binding.continueButton.setOnClickListener { viewModel.onCheckoutButtonClicked() }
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

    override fun setToolbarListener(v: ToolbarCallback?) {
        toolbarListener = v
    }

    override fun getToolbarListener(): ToolbarListener? = toolbarListener

    /**
     * Refreshes the state if the fragment is added.
     */
    fun refreshIfAdded() {
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh()
        }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled together with the view.
     */
    fun navigateToTravelers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openTravelerSelection()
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
        setFragmentResultListener(REQUEST_KEY_SELECT_TRAVELERS) { _, bundle ->
            viewModel.onTravelersSelected(bundle)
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

    override fun getEnterTransition(): Any =
        TransitionHelper(requireContext()).inflateTransition(android.R.transition.no_transition)
    override fun getExitTransition(): Any =
        TransitionHelper(requireContext()).inflateTransition(android.R.transition.no_transition)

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
