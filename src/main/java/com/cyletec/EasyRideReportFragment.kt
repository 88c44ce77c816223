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
import android.widget.FrameLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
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
/**
 * Dialog for reporting a problem with an EasyRide journey.
 */
class EasyRideReportFragment : BaseDialogFragment2<DialogEasyRideSavBinding>() {

    /**
     * The keys are prefixed with this class's canonical name so they do not clash with result keys
     * from other screens. "KEY_JOURNEY" below is not prefixed, so the sender must use that exact
     * string.
     */
    companion object {
        @JvmField
        val keyPrefix: String = EasyRideReportFragment::class.java.canonicalName

        @JvmField
        val errorDialogKey = "${keyPrefix}KEY_ERROR_DIALOG"

        @JvmField
        val problemReasonKey = "${keyPrefix}KEY_PROBLEM_REASON"

        /**
         * Builds the view model factory from the context's dependencies and the journeys passed as arguments.
         */
        @JvmStatic
        fun createPresenter(fragment: EasyRideReportFragment): EasyRideReportViewModelFactory {
            val context = fragment.requireContext()
            val classRegistry = ClassRegistryHolder.getInstance(context)
            val searchedPlaces = TicketRepository(context, "SearchedPlaces")
            val apiClient = ApiClient.getInstance(context)
            val cache = Cache.getInstance(context)
            val easyRideApi = EasyRideApi.getInstance(context)
            val myRideRegistry = MyRideRegistry.getInstance(context)
            DispatcherProvider.getInstance(context)
            val bundle = fragment.requireArguments()
            // Both overloads return null when ARG_JOURNEYS is absent. requireNotNull then throws
            // IllegalArgumentException, so the fragment cannot be built without a journey list.
            val journeys = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList("ARG_JOURNEYS", JourneyDto::class.java)
                } else {
                    bundle.getParcelableArrayList<JourneyDto>("ARG_JOURNEYS")
                }
            )
            // The factory is invoked lazily through viewModelDelegate, so requireContext and
            // requireArguments run on first access of viewModel, not when the fragment is
            // constructed.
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

    val viewModel: EasyRideReportViewModel
        get() = viewModelDelegate.value

    private val viewModelDelegate = viewModels<EasyRideReportViewModel> { createPresenter(this) }
    private val isReportEnabledDelegate = lazy(EasyRideReportProviders(this, 1))
    private val analyticsTrackerDelegate = lazy(EasyRideReportProviders(this, 2))
    private val isBackEnabledFlag = true

    val isReportEnabled: Boolean
        get() = isReportEnabledDelegate.value as Boolean

    override fun getContentLayoutId(): Int =
        LayoutIds5.dialog_easy_ride_sav

    override fun getTitle(): String =
        this.getString(StringResourceIds4.easyride_report_problem_title)

    override val marginRes: Int?
        get() = null

    override val isBackEnabled: Boolean
        get() = isBackEnabledFlag

    /**
     * This is valid only while the view exists. Before onViewCreated or after the view is
     * destroyed, binding is null and this throws.
     */
    override fun getScrollView(): View =
        (viewBinding!! as DialogEasyRideSavBinding).scrollableContent

    private val analyticsTracker: Tracker
        get() = analyticsTrackerDelegate.value as Tracker

    /**
     * The required views are looked up in a fixed order, and id always holds the last one tried.
     * The thrown message therefore names the first view missing from the layout. The three
     * dividers and underlapRecyclerSpace must be present but are not kept in the binding.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The result listeners are registered once per fragment instance in onCreate. Each key maps to
     * its own listener index: 0 for the problem reason, 1 for the journey and 2 for the error
     * dialog.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FragmentResultHandler.setResultListener(this, problemReasonKey, EasyRideReportResultListener(this, 0))
        FragmentResultHandler.setResultListener(this, "KEY_JOURNEY", EasyRideReportResultListener(this, 1))
        FragmentResultHandler.setResultListener(this, errorDialogKey, EasyRideReportResultListener(this, 2))
    }

    override fun onResume() {
        super.onResume()

        // The send state is read synchronously on every resume. Only Success tracks the
        // "submitted" screen. The initial, loading or error states all track the plain form
        // screen, so returning to a sent form counts as a submitted view.
        when (viewModel.sendState.source.value) {
            ViewState.Success -> analyticsTracker.trackScreen(TrackingScreen("EasyRide Formular übermittelt"), null)
            else -> analyticsTracker.trackScreen(TrackingScreen("EasyRide Formular"), null)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val placeCallbacks = FragmentCallbacks(this, 2)
        val placesAdapter = PlacesAdapter(placeCallbacks)
        val recyclerViewBinder = RecyclerViewBinder(PlaceItemHandler(placeCallbacks, null))
        val binding = viewBinding!! as DialogEasyRideSavBinding
        // The user cannot edit the email field. Its content comes only from the emailState
        // collector below.
        binding.email.isEnabled = false
        // Every collection here is tied to viewLifecycleOwner rather than to the fragment.
        // Collectors therefore follow the view's lifecycle and are set up afresh with the new
        // binding each time the view is recreated.
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.emailState, null, EasyRideReportBindingCollector(binding, null, 0)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.problemReasonState, null, BindingCollectors(binding, this, null, 12)
        )
        binding.problemDescription.bindText(viewModel.problemDescriptionText)
        binding.problemReasonDropDown.setOnClickListener(EasyRideReportClickListener(binding, this, 0))
        binding.journeyDropDown.setOnClickListener(EasyRideReportClickListener(binding, this, 1))
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.sendState, null, EasyRideReportStateCollector(binding, null)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.journeyState, null, EasyRideReportBindingCollector(binding, null, 1)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.stationState, null, EasyRideReportBindingCollector(binding, null, 2)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.sendButtonState, null, EasyRideReportBindingObserver(binding, null, 1)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.refundReasonState, null, EasyRideReportBindingObserver(binding, null, 2)
        )
        binding.sendButton.setOnClickListener(EasyRideReportClickListener(binding, this, 2))
        // One-off view model events go through collectEvents, not collect, and are handled by the
        // fragment rather than the binding.
        LifecycleCollector.collectEvents(
            viewLifecycleOwner, viewModel.events, null, EasyRideReportFragmentCollector(this, null, 0)
        )

        val pickLocationLayout = binding.pickLocationLayout
        pickLocationLayout.recyclerView.disabledKeyboardListener = true
        // The bottom padding is 24 dp, converted to pixels from the dimension resource.
        pickLocationLayout.recyclerView.initialPaddingBottom = resources.getDimensionPixelSize(DimenIds.dp24)
        pickLocationLayout.recyclerView.adapter = placesAdapter
        // Two decorations are added. One is a drawable divider loaded from resources, and the
        // other is a colour line drawn by ColorLineDecoration.
        val dividerDecoration = DrawableDividerDecoration(requireContext())
        dividerDecoration.drawable =
            DrawableLoader.load(DrawableIds.divider_recyclerview_cloud_or_iron_horizontal, requireContext())
        pickLocationLayout.recyclerView.addItemDecoration(dividerDecoration)
        val recyclerView: RecyclerView = pickLocationLayout.recyclerView
        val lineColor = requireContext().getColor(ColorIds.cloud_or_iron)
        // The line height is 1 dp converted to pixels and rounded to a whole pixel. At a density
        // of 2.0, that gives 2 px.
        val lineHeight = Rounding.round(DisplayUnits.toPx(1, requireContext()))
        recyclerView.addItemDecoration(ColorLineDecoration(0, lineColor, lineHeight))
        // The binder is attached after the adapter is set, so it works on the same recycler that
        // shows the places.
        recyclerViewBinder.attachToRecyclerView(pickLocationLayout.recyclerView)
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.places, null, BindingCollectors(placesAdapter, binding, null, 11)
        )

        // The focus listener and the text flow below both read the station input. The flow is
        // created once per view, from this input's text changes.
        val chooseStationInput = binding.chooseStationInput
        chooseStationInput.setFocusChangedListener(FocusChangeListeners(3, this, binding))
        val owner = viewLifecycleOwner
        val textChanges = chooseStationInput.textChanges()
        val queryTransform = EasyRideReportFragmentCollector(this, null, 1)
        // Raw text changes are mapped through queryTransform and passed through
        // FlowUtils.distinctValues before reaching the collector, so the collector sees the mapped
        // query rather than the typed text.
        LifecycleCollector.collect(
            owner,
            FlowUtils.distinctValues(MappedFlow(textChanges, queryTransform, 2)),
            null,
            EasyRideReportFragmentCollector(this, null, 2)
        )
        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.stationGroupState, null, EasyRideReportBindingObserver(binding, null, 0)
        )
    }
}
