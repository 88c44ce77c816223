/*
 * Shows a full-width dialog where a user reports a problem with one of the journeys passed in its
 * arguments, using a view model built by createPresenter. createViewBinding checks each required
 * child view before it builds the binding. onViewCreated then ties each view to a view model flow
 * through LifecycleCollector and wires the clicks that open the pickers. The pickers answer
 * through fragment result listeners registered in onCreate, which write the picked reason or
 * journey into the view model. Sending goes through restartReportJob, whose state drives the
 * button, the success view and the error dialog, and the error dialog can start it again.
 */
package com.cyletec
import com.cyletec.UiUpdateCoroutine as BindingCollectors
import com.cyletec.DividerDecoration as DrawableDividerDecoration
import com.cyletec.DisplayUtils as DisplayUnits
import com.cyletec.FragmentResults as FragmentResultHandler
import com.cyletec.CreatorBranch as EasyRideReportViewModelFactory
import com.cyletec.ProblemReportViewModel as EasyRideReportViewModel

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import android.widget.FrameLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.screens.EasyRideReportProblemScreen
import ch.sbb.mobile.android.vnext.common.atinternet.screens.EasyRideReportProblemSuccessScreen
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import ch.sbb.mobile.android.vnext.R.drawable as DrawableIds
import ch.sbb.mobile.android.vnext.R.string as StringIds
/**
 * Dialog for reporting a problem with an EasyRide journey.
 */
class EasyRideReportFragment : BaseDialogFragment2<DialogEasyRideSavBinding>() {

    companion object {
        @JvmField
        val keyPrefix: String = EasyRideReportFragment::class.java.canonicalName

        /**
         * Both result keys start with the class's canonical name, so they differ from keys that
         * use another prefix.
         */
        @JvmField
        val errorDialogKey = "${keyPrefix}KEY_ERROR_DIALOG"

        @JvmField
        val problemReasonKey = "${keyPrefix}KEY_PROBLEM_REASON"

        /**
         * Builds the view model factory from the context's dependencies and the journeys passed as arguments.
         */
        @JvmStatic
        fun createPresenter(fragment: EasyRideReportFragment): EasyRideReportViewModelFactory {
            // requireContext and requireArguments throw IllegalStateException when the fragment is
            // detached or has no arguments, so this may run only once it is attached; the
            // viewModels delegate calls it lazily.
            val context = fragment.requireContext()
            val classRegistry = FeatureSettings.getInstance(context)
            val searchedPlaces = TicketRepository(context, "SearchedPlaces")
            val apiClient = ApiClient.getInstance(context)
            val cache = Cache.getInstance(context)
            val easyRideApi = EasyRideApi.getInstance(context)
            // The cast throws ClassCastException if the holder returns any other type.
            val myRideRegistry = StatisticsUploader.backendHolder.get(context) as StatisticsUploader
            // The returned instance is not used here.
            DispatcherProvider.getInstance(context)
            val bundle = fragment.requireArguments()
            // requireNotNull throws IllegalArgumentException when ARG_JOURNEYS is missing, so
            // whoever opens this dialog must put a journey list under that key.
            val journeys = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList("ARG_JOURNEYS", JourneyDto::class.java)
                } else {
                    bundle.getParcelableArrayList<JourneyDto>("ARG_JOURNEYS")
                }
            )
            return EasyRideReportViewModelFactory(
                fragment,
                classRegistry,
                searchedPlaces,
                apiClient,
                cache,
                easyRideApi,
                myRideRegistry,
                journeys
            )
        }
    }

    /**
     * The first read creates the view model through createPresenter, so the fragment must be
     * attached and have its arguments by then.
     */
    val viewModel: EasyRideReportViewModel
        get() = viewModelDelegate.value

    /**
     * The factory lambda runs only when no view model is stored for this fragment yet; later
     * reads, including after a configuration change, get the stored one.
     */
    private val viewModelDelegate = viewModels<EasyRideReportViewModel> { createPresenter(this) }
    // (EasyRideReportProviders kinds 1 and 2 in the compiled form, which stand in no version:) the
    // BIBO mode, as MainActivity reads it, picks the reasons' texts; the screen tracker.
    private val isReportEnabledDelegate = lazy { resources.getBoolean(ch.sbb.mobile.android.vnext.R.bool.rua_my_ride_bibo_enabled) }
    /**
     * Created on first use, in onResume, when requireContext is available.
     */
    private val analyticsTrackerDelegate = lazy { Tracker.getInstance(requireContext()) }
    /**
     * Never changes, so isBackEnabled always returns true.
     */
    private val isBackEnabledFlag = true

    /**
     * The boolean resource is read once. The same value must be used both to build the reason
     * options and to match a returned text id back to a reason, or no reason would match.
     */
    val isReportEnabled: Boolean
        get() = isReportEnabledDelegate.value

    override fun getContentLayoutId(): Int =
        LayoutIds5.dialog_easy_ride_sav

    override fun getTitle(): String =
        this.getString(StringResourceIds4.easyride_report_problem_title)

    override val marginRes: Int?
        get() = null

    val isBackEnabled: Boolean
        get() = isBackEnabledFlag

    override fun isFullWidth(): Boolean = true

    /**
     * Throws NullPointerException if called before the binding exists or after it is cleared.
     */
    override fun getScrollView(): View =
        viewBinding!!.scrollableContent

    private val analyticsTracker: Tracker
        get() = analyticsTrackerDelegate.value as Tracker

    /**
     * Looks up each child view in turn and sets id before every lookup, so the first missing view
     * is the one named in the exception. The three dividers and underlapRecyclerSpace are only
     * checked to exist and are not passed to the binding.
     */
    override fun createViewBinding(view: View): DialogEasyRideSavBinding {
        var id = ViewIds.chooseStationGroup
        val chooseStationGroup = ViewBindings.findChildViewById(view, id) as Group?
        if (chooseStationGroup != null) {
            id = ViewIds.chooseStationInput
            val chooseStationInput = ViewBindings.findChildViewById(view, id) as SbbTextInputLayout?
            if (chooseStationInput != null) {
                id = ViewIds.divider1
                if ((ViewBindings.findChildViewById(view, id) as DividerView?) != null) {
                    id = ViewIds.divider2
                    if ((ViewBindings.findChildViewById(view, id) as DividerView?) != null) {
                        id = ViewIds.divider3
                        if ((ViewBindings.findChildViewById(view, id) as DividerView?) != null) {
                            id = ViewIds.email
                            val email = ViewBindings.findChildViewById(view, id) as SbbTextInputLayout?
                            if (email != null) {
                                id = ViewIds.journeyDropDown
                                val journeyDropDown = ViewBindings.findChildViewById(view, id) as SbbDropDownPicker?
                                if (journeyDropDown != null) {
                                    id = ViewIds.pickLocationLayout
                                    val pickLocationLayout = ViewBindings.findChildViewById(view, id) as PickPlaceLayout?
                                    if (pickLocationLayout != null) {
                                        id = ViewIds.problemDescription
                                        val problemDescription =
                                            ViewBindings.findChildViewById(view, id) as SbbTextInputLayout?
                                        if (problemDescription != null) {
                                            id = ViewIds.problemReasonDropDown
                                            val problemReasonDropDown =
                                                ViewBindings.findChildViewById(view, id) as SbbDropDownPicker?
                                            if (problemReasonDropDown != null) {
                                                id = ViewIds.refundReasonWrapper
                                                val refundReasonWrapper =
                                                    ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                                if (refundReasonWrapper != null) {
                                                    id = ViewIds.scrollableContent
                                                    val scrollableContent =
                                                        ViewBindings.findChildViewById(view, id) as NestedScrollView?
                                                    if (scrollableContent != null) {
                                                        id = ViewIds.sendButton
                                                        val sendButton =
                                                            ViewBindings.findChildViewById(view, id) as MaterialButton?
                                                        if (sendButton != null) {
                                                            id = ViewIds.successView
                                                            val successView =
                                                                ViewBindings.findChildViewById(view, id) as ErrorView?
                                                            if (successView != null) {
                                                                id = ViewIds.underlapRecyclerSpace
                                                                if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                                                    // The root cast throws ClassCastException if the
                                                                    // layout root is not a FrameLayout.
                                                                    return DialogEasyRideSavBinding(
                                                                        view as FrameLayout,
                                                                        chooseStationGroup,
                                                                        chooseStationInput,
                                                                        email,
                                                                        journeyDropDown,
                                                                        pickLocationLayout,
                                                                        problemDescription,
                                                                        problemReasonDropDown,
                                                                        refundReasonWrapper,
                                                                        scrollableContent,
                                                                        sendButton,
                                                                        successView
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id: if email is
        // missing, for example, the message names the email resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(bundle: Bundle?) {
        // Registering here puts the listeners in place again each time the fragment is created,
        // before any picker can answer.
        super.onCreate(bundle)
        // (EasyRideReportResultListener kinds 0-2 in the compiled form, which stand in no version.)
        // The reason list answers with the picked reason's text.
        FragmentResultHandler.setResultListener(this, problemReasonKey) { _, result ->
            val textId = result.getSerializable("KEY_LIST_DIALOG_TEXT_ID_RESULT") as Int?
            viewModel.reason.value = ProblemReason.entries.firstOrNull { it.getTextId(isReportEnabled) == textId }
            Unit
        }
        // The journey list answers with the picked journey's id.
        FragmentResultHandler.setResultListener(this, "KEY_JOURNEY") { _, result ->
            val journeyId = result.getString("KEY_JOURNEY_ID")
            (viewModel.journey as MutableStateFlow<Any?>).value = viewModel.initialJourneys.firstOrNull { (it as JourneyDto).journeyId == journeyId }
            Unit
        }
        // The error dialog's positive answer (1) sends the report again.
        FragmentResultHandler.setResultListener(this, errorDialogKey) { _, result ->
            if (result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) viewModel.restartReportJob()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to the dialog is tracked again: as the success
        // screen once the report was sent, otherwise as the problem screen.
        when (viewModel.reportResultState.value) {
            ViewState.Success -> analyticsTracker.trackScreen(EasyRideReportProblemSuccessScreen, null)
            else -> analyticsTracker.trackScreen(EasyRideReportProblemScreen, null)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val placeCallbacks = FragmentListener(this, 2)
        val placesAdapter = PlacesAdapter(placeCallbacks)
        // The adapter and the swipe callback share the same placeCallbacks; the helper is attached
        // to the recycler view only further down, once the adapter is set.
        val recyclerViewBinder = ItemTouchHelper(ItemTouchCallback(placeCallbacks, placesAdapter))
        // All lambdas below capture this binding, which belongs to the current view only.
        val binding = viewBinding!!
        // Input is disabled, so the email text comes only from emailState.
        binding.email.isEnabled = false
        // Every collection here is tied to viewLifecycleOwner rather than to the fragment.
        // Collectors therefore follow the view's lifecycle and are set up afresh with the new
        // binding each time the view is recreated.
        // (EasyRideReportBindingCollector, EasyRideReportBindingObserver, EasyRideReportClickListener,
        // EasyRideReportStateCollector and EasyRideReportFragmentCollector in the compiled form stand in
        // no version: their jobs are written out below.)
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.emailState, null) { email: Any? ->
            binding.email.text = email as String?
        }
        // The problem reason state is rendered by a BindingCollectors instance that holds the
        // binding and this fragment.
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.problemReasonState, null, BindingCollectors(binding, this, null, 12)
        )
        // The cast fails at view creation if problemDescriptionText is not a MutableStateFlow.
        binding.problemDescription.bindState(viewModel.problemDescriptionText as MutableStateFlow<String>)
        // The reasons are offered in a list dialog, the day's journeys in the journey list.
        binding.problemReasonDropDown.setOnClickListener {
            // The options follow ProblemReason.entries order and carry each reason's text id under
            // isReportEnabled; the picked id comes back under problemReasonKey to the listener set
            // in onCreate.
            val options = ProblemReason.entries.map { ListDialog.ListDialogOption(null, it.getTextId(isReportEnabled)) }
            FragmentUtils.showDialog(
                this,
                ListDialogFactory.newListDialogWithDefaults(
                    Text(null, StringIds.easyride_report_problem_select_reason_popup_title), options, problemReasonKey, null, null, 24
                ),
                ListDialog.CLASS_NAME
            )
        }
        binding.journeyDropDown.setOnClickListener {
            val journeys = JourneySelectionDialogFragment()
            // The journeys go under ARG_JOURNEYS, the key createPresenter also reads. They are
            // copied into an ArrayList because putParcelableArrayList takes only an ArrayList, and
            // the cast assumes each element is a JourneyDto.
            journeys.arguments = Bundle().apply { putParcelableArrayList("ARG_JOURNEYS", ArrayList(viewModel.initialJourneys as List<JourneyDto>)) }
            // The picker answers under KEY_JOURNEY, which onCreate listens for.
            FragmentUtils.addFragment(this, journeys, JourneySelectionDialogFragment.TAG)
        }
        // While sending, the button shows its progress; a sent report shows the success view in
        // the form's place.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.reportResultState, null) { state: Any? ->
            TransitionHelper2.setLoading(binding.sendButton, state is ViewState.Loading, 0, false, 6)
            // Out of loading, the button follows whether the report can be sent.
            if (state !is ViewState.Loading) binding.sendButton.isEnabled = viewModel.stateHolder.value as Boolean
            // No shown branch makes the form visible again, so a sent report keeps this view in
            // its success state.
            if (state == ViewState.Success) {
                binding.scrollableContent.isVisible = false
                // The ErrorView is reused to show the sent title and text in AlertStyle.HINT.
                binding.successView.setUiError(
                    UiError(Text(null, StringIds.easyride_problem_sent_title), Text(null, StringIds.easyride_problem_sent_text), errorType = AlertStyle.HINT),
                    false
                )
                binding.successView.isVisible = true
            }
        }
        // A null journey clears the drop-down text.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.journeyState, null) { journey: Any? ->
            binding.journeyDropDown.text = (journey as JourneyDto?)?.route
        }
        // A null station clears the input text.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.stationState, null) { station: Any? ->
            binding.chooseStationInput.text = (station as Place?)?.displayName
        }
        // The button follows whether the report can be sent.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.stateHolder, null) { enabled: Any? ->
            binding.sendButton.isEnabled = enabled as Boolean
        }
        // (The refund reason section's state, viewModel.refundReasonState, stands in no version: the section stays shown.)
        binding.sendButton.setOnClickListener { viewModel.restartReportJob() }
        // One-off view model events go through collectEvents, not collect: a failed send shows the
        // error dialog.
        LifecycleCollector.collectEvents(viewLifecycleOwner, viewModel.loadingStatus, null) { event: Any? ->
            (event as Result<*>).exceptionOrNull()?.let { error ->
                FragmentUtils.showDialog(
                    this,
                    ErrorDialogFactory.newErrorDialog(requestCode = errorDialogKey, error = AppError.fromThrowable(error).toUiError()),
                    ErrorDialogFragment.TAG
                )
            }
        }

        // The place suggestions list is configured below before its items start to arrive.
        val pickLocationLayout = binding.pickLocationLayout
        pickLocationLayout.recyclerView.disabledKeyboardListener = true
        pickLocationLayout.recyclerView.initialPaddingBottom = resources.getDimensionPixelSize(DimenIds.dp24)
        // The adapter is set before the decorations and the touch helper are attached.
        pickLocationLayout.recyclerView.adapter = placesAdapter
        // Two decorations are added. One is a drawable divider loaded from resources, and the
        // other is a colour line drawn by SpacingItemDecoration.
        val dividerDecoration = DrawableDividerDecoration(requireContext())
        dividerDecoration.drawable =
            AccessibilityUtils.loadDrawable(DrawableIds.divider_recyclerview_cloud_or_iron_horizontal, requireContext())
        pickLocationLayout.recyclerView.addItemDecoration(dividerDecoration)
        val recyclerView: RecyclerView = pickLocationLayout.recyclerView
        val lineColor = requireContext().getColor(ColorIds.cloud_or_iron)
        // One dp is converted to pixels and rounded: at a density of 2.625 it gives 2.625, so the
        // line is 3 px high.
        val lineHeight = DisplayUnits.dpToPx(1, requireContext()).roundToInt()
        recyclerView.addItemDecoration(SpacingItemDecoration(0, lineColor, lineHeight))
        // Swipes on place rows now go to the callback built from placeCallbacks and placesAdapter.
        recyclerViewBinder.attachToRecyclerView(pickLocationLayout.recyclerView)
        // Place items reach the adapter through a BindingCollectors instance that holds
        // placesAdapter and the binding.
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.items, null, BindingCollectors(placesAdapter, binding, null, 11)
        )

        val chooseStationInput = binding.chooseStationInput
        // Each focus change builds a new FocusChangeHandler with this fragment and binding and
        // passes it the input and the focus flag.
        chooseStationInput.setFocusChangedListener { hasFocus -> FocusChangeHandler(3, this, binding).onFocusChange(chooseStationInput, hasFocus) }
        val owner = viewLifecycleOwner
        // The text change flow is taken once and collected under owner, so it stops with this
        // view.
        val textChanges = chooseStationInput.textChanges()
        // Raw text changes pass as text through FlowHelper.distinctValues before reaching the
        // collector; each new text loads the station suggestions (as on focus).
        LifecycleCollector.collect(
            owner,
            FlowHelper.distinctValues(textChanges.map { it.toString() }),
            null,
        ) { query: String -> viewModel.loadSuggestions(query, true) }
        // The station section shows for a forgotten check-out only.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.problemReasonAdapter, null) { visible: Any? ->
            binding.chooseStationGroup.isVisible = visible as Boolean
        }
    }
}
