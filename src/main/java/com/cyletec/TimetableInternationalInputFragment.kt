/*
 * Drives one step of an international trip booking. It shows the outward connection held by the
 * parent's session, lets the user add, change or remove a return date and time, and marks the
 * travellers step as done when Continue is tapped. The return date lives in this fragment's view
 * model, while connection and input data live in the shared session. Flows from both are collected
 * while the view is started, and they refresh the header labels, the return row and the travellers
 * status box. Connection data is reloaded on resume, on login or travellers results, on back stack
 * changes and when the travellers change.
 */
package com.cyletec

import com.cyletec.ConnectionDirection as StepByStepTicketingStep
import com.cyletec.TicketPurchaseViewModel as StepByStepTicketingViewModel

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksView
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class TimetableInternationalInputFragment :
    BaseBindingFragment<FragmentTimetableInternationalInputBinding>(R.layout.fragment_timetable_international_input) {

    companion object {
        /**
         * Each result key below appends its own suffix to this prefix, so the keys stay distinct
         * from one another and from other fragments' keys; for example, dateTimeResultKey is this
         * prefix followed by .REQUEST_KEY_DATETIME.
         */
        val CLASS_NAME_PREFIX: String = TimetableInternationalInputFragment::class.java.canonicalName!!
        val loginResultKey: String = CLASS_NAME_PREFIX + ".KEY_LOG_IN"
        val travelersResultKey: String = CLASS_NAME_PREFIX + ".KEY_SELECT_TRAVELERS"
        val dateTimeResultKey: String = CLASS_NAME_PREFIX + ".REQUEST_KEY_DATETIME"

        // Takes over the return date picked in the date time picker dialog.
        fun onDateTimeResult(
            fragment: TimetableInternationalInputFragment,
            requestKey: String,
            bundle: Bundle
        ) {
            // A bundle without this key is ignored; requestKey is not read, so only the key's
            // presence decides whether the return date changes.
            if (bundle.containsKey("RESULT_KEY_DATETIME")) {
                val viewModel = fragment.viewModel
                // From API 33 on, the typed getSerializable is used; older versions use the
                // deprecated untyped call and cast the result.
                val dateTime =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getSerializable(
                            "RESULT_KEY_DATETIME",
                            LocalDateTime::class.java
                        )
                    else
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("RESULT_KEY_DATETIME") as LocalDateTime?
                if (dateTime != null) {
                    // Writing the view model's return date fires the returnDateTime collector in
                    // onViewCreated, which redraws the return row and the header labels.
                    viewModel.mutableReturnDateTime.value = dateTime
                } else {
                    // The key being present with a null value is treated as an error, not as a
                    // request to clear the return date; clearing goes through the delete button
                    // instead.
                    throw IllegalArgumentException("Required value was null.")
                }
            }
        }

        /**
         * Returns without changes while the session has no outbound connection data yet.
         */
        fun updateConnectionLabels(fragment: TimetableInternationalInputFragment) {
            val connectionData = fragment.planViewModel.outboundConnectionData.value as ConnectionData? ?: return

            val arrivalStationLabel = connectionData.arrivalStation
            val departureStationLabel = connectionData.departureStation

            val hasReturn = fragment.viewModel.returnDateTime.value != null

            // Both the visible label and the accessibility text follow whether a return date is
            // set: with one, the return label and BACKWARDS are used, otherwise the one-way label
            // and OUTWARDS, each filled with departure then arrival station.
            val labelResId =
                if (hasReturn) R.string.label_departure_destination_return else R.string.label_departure_destination
            val text = fragment.requireContext().getString(
                labelResId,
                departureStationLabel,
                arrivalStationLabel
            )
            // binding!! requires an existing view; both callers run from collectors tied to
            // viewLifecycleOwner.
            fragment.binding!!.headerMainline.setText(text)
            val tripType =
                if (hasReturn) TicketTripType.BACKWARDS else TicketTripType.OUTWARDS
            fragment.binding!!.header.contentDescription = fragment.resources.getString(
                tripType.accessibilityLabelResId,
                departureStationLabel,
                arrivalStationLabel
            )
        }
    }

    /**
     * Registered on the parent fragment manager in onViewCreated and removed in onDestroyView, so
     * each back stack change reloads connection data while the view exists.
     */
    private val fragmentResultListener = FragmentManager.OnBackStackChangedListener {
        loadConnectionData()
    }

    private val travelersBinding by lazy {
        requireParentFragment()
    }
    /** The container's session (TimetableInternationalContainerFragment creates it under this class). */
    private val planViewModel by lazy {
        ViewModelProvider(requireParentFragment())[InternationalTimetableSession::class.java]
    }
    private val timetableInputBinding by lazy {
        requireActivity()
    }
    @JvmField
    val tripDataBinding = lazy {
        Analytics.getInstance(requireContext())
    }
    private val travelersLazy by lazy {
        // Lazy so that requireContext runs only once the fragment is attached; first used in
        // onResume.
        Tracker.getInstance(requireContext())
    }
    private val viewModel: TimetableInternationalInputViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Login and travellers results only trigger a reload; their bundles are not read.
        setFragmentResultListener(loginResultKey) { _, _ ->
            loadConnectionData()
        }

        setFragmentResultListener(travelersResultKey) { _, _ ->
            loadConnectionData()
        }

        // The return date picked in the dialog opened by showReturnDateTimePicker arrives under
        // this key.
        setFragmentResultListener(dateTimeResultKey) { requestKey, bundle ->
            onDateTimeResult(
                this,
                requestKey,
                bundle
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal, every recreated view would add one more listener, and an old
        // listener would keep reloading after its view is gone.
        parentFragmentManager.removeOnBackStackChangedListener(fragmentResultListener)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the screen to the tracker, then reloads the connection data.
        travelersLazy.trackScreenTransition(TrackingScreen("Europareisen"), null)
        loadConnectionData()
    }

    // Binds the views of the inflated layout; a missing view fails with its resource name.
    @Suppress("LongMethod")
    override fun createBinding(view: View): ViewBinding {
        // Looks a view up among the children of the inflated root; a missing id fails at once with
        // its resource name, not later with a plain null.
        fun <T : View> requireViewById(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val addReturnDateTime = requireViewById<TextView>(R.id.addReturnDateTime)
        val bigEditButton = requireViewById<MaterialButton>(R.id.bigEditButton)
        val coachMarksView = requireViewById<CoachMarksView>(R.id.coachMarksView)
        val continueButton = requireViewById<MaterialButton>(R.id.continueButton)
        val dateOfTravel = requireViewById<RoundLinearLayout>(R.id.dateOfTravel)
        val deleteReturnDateTime =
            requireViewById<ImageButton>(R.id.deleteReturnDateTime)
        val departureDateTime = requireViewById<TextView>(R.id.departureDateTime)
        val editButton = requireViewById<ImageButton>(R.id.editButton)
        val header = requireViewById<RoundFrameLayout>(R.id.header)
        val headerDarkener =
            requireViewById<RoundFrameLayout>(R.id.headerDarkener)
        val headerMainline =
            requireViewById<ConnectionTitleLineView>(R.id.headerMainline)
        val inputScrollView =
            requireViewById<ListenableScrollView>(R.id.inputScrollView)
        val returnDateTime = requireViewById<TextView>(R.id.returnDateTime)
        val returnDateTimeHeader =
            requireViewById<TextView>(R.id.returnDateTimeHeader)
        val travelers = requireViewById<TextView>(R.id.travelers)
        val travelersContainer =
            requireViewById<RoundLinearLayout>(R.id.travelersContainer)
        val travelersStatusBox =
            requireViewById<StatusBoxView>(R.id.travelersStatusBox)
        val travelersTitle = requireViewById<TextView>(R.id.travelersTitle)
        val underlapHeader = requireViewById<Space>(R.id.underlapHeader)

        // The views are passed positionally, so their order must match the binding constructor's
        // parameters.
        return FragmentTimetableInternationalInputBinding(
            view as ConstraintLayout,
            addReturnDateTime,
            bigEditButton,
            coachMarksView,
            continueButton,
            dateOfTravel,
            deleteReturnDateTime,
            departureDateTime,
            editButton,
            header,
            headerDarkener,
            headerMainline,
            returnDateTime,
            returnDateTimeHeader,
            travelers,
            travelersContainer,
            travelersStatusBox,
        )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the flags on every view creation, so a recreated view does not start out loading,
        // refreshing or submitting.
        viewModel.isLoading.value = false
        viewModel.isRefreshing.value = false
        viewModel.isSubmitting.value = false
        // The travellers step counts as not done until Continue sets it to true.
        planViewModel.updateStep(StepByStepTicketingStep.TRAVELLERS, false)

        val viewBinding = binding!!

        // Null values are dropped, so the labels update and Continue is enabled only once
        // connection data first arrives.
        val connectionDataFlow = planViewModel.outboundConnectionData.filterNotNull().onEach {
            updateConnectionLabels(this)
        }
        collectWhenStarted(viewLifecycleOwner, connectionDataFlow, null) {
            viewBinding.continueButton.isEnabled = true
        }

        // The travelers of the ticketing input, and the app's login state.
        @Suppress("UNCHECKED_CAST")
        val travelers = (planViewModel.mutableInputData as StateFlow<InputData?>).map { it?.travelers }
        val loginState = AccountManager.getInstance(requireContext()).authStateFlow
        // Last travelers seen by the collector, to react to changes only
        var lastTravelers: Any? = null
        // Every login state change emits a pair, but the collector reloads only when the
        // travellers differ from the last ones seen. For example, logging in with unchanged
        // travellers causes no reload, and a first emission with null travellers matches the
        // initial null and is skipped as well.
        val travelersState = combine(loginState, travelers) { loginState, travelers ->
            loginState to travelers
        }
        collectWhenStarted(viewLifecycleOwner, travelersState, null) { (_, travelers) ->
            if (travelers != lastTravelers) {
                lastTravelers = travelers
                loadConnectionData()
            }
        }

        // The status box shows while no travellers are set, whether the input data itself or its
        // travelers are null.
        collectWhenStarted(viewLifecycleOwner, travelers, null) { travelers ->
            viewBinding.travelersStatusBox.isVisible = travelers == null
        }

        // The collector of viewModel.events (reload the connection data on an event) left out: no version of the view model has those events, nor anything that sends them.

        viewBinding.addReturnDateTime.setOnClickListener {
            showReturnDateTimePicker()
        }

        viewBinding.returnDateTime.setOnClickListener {
            showReturnDateTimePicker()
        }

        viewBinding.deleteReturnDateTime.setOnClickListener {
            viewModel.mutableReturnDateTime.value = null
        }

        // The date is shown in the short localized format. The return row, its header and the
        // delete button appear only when a date is set, and the add link only when none is; the
        // header labels are then redrawn for the trip type.
        collectWhenStarted(viewLifecycleOwner, viewModel.returnDateTime, null) { returnDateTime ->
            viewBinding.returnDateTime.text =
                returnDateTime?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
            viewBinding.returnDateTime.isVisible = returnDateTime != null
            viewBinding.returnDateTimeHeader.isVisible = returnDateTime != null
            viewBinding.deleteReturnDateTime.isVisible = returnDateTime != null
            viewBinding.addReturnDateTime.isVisible = returnDateTime == null
            updateConnectionLabels(this)
        }

        viewBinding.editButton.setOnClickListener {
            // Both edit buttons pop the parent's back stack and return to the previous step.
            parentFragmentManager.popBackStack()
        }

        viewBinding.bigEditButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        viewBinding.continueButton.setOnClickListener {
            // Marks the travellers step as done; the step change itself is handled by the session.
            planViewModel.updateStep(StepByStepTicketingStep.TRAVELLERS, true)
        }

        parentFragmentManager.addOnBackStackChangedListener(fragmentResultListener)
    }

    fun loadConnectionData() {
        // Calls made while the fragment is not added do nothing; the launched job is bound to the
        // view lifecycle and is cancelled with the view.
        if (!isAdded) return
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // The saved trip is read again as the outward trip (the session's own load).
            InternationalTimetableSession.fetchTrip(planViewModel, requireContext())
        }
    }

    /**
     * The picker opens on the existing return date, else on the outbound arrival plus five
     * minutes, else on now. For example, an arrival at 14:10 with no return date opens at 14:15.
     * The outward arrival is also handed to the factory, and the result comes back through
     * dateTimeResultKey to onDateTimeResult.
     */
    fun showReturnDateTimePicker() {
        val connectionData: ConnectionData? =
            planViewModel.outboundConnectionData.value as ConnectionData?

        val outwardsDateTime =
            connectionData?.arrivalDateTime
        showDialogFragment(
            this,
            DateTimePickerDialogFactory.newDateTimePickerDialog(
                viewModel.returnDateTime.value ?: outwardsDateTime?.plus(
                    Duration.ofMinutes(5)
                ) ?: LocalDateTime.now(),
                outwardsDateTime, null, null, null,
                R.string.europe_trips_connections_title_return,
                dateTimeResultKey, 28
            ),
            DateTimePickerDialog.CLASS_NAME
        )
    }
}

/**
 * The text is stored as a String, and a null value stays null.
 */
private fun ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView.setText(value: CharSequence?) {
    text = value?.toString()
}

/**
 * Forwards the step and flag unchanged to the view model's setFlowStep.
 */
private fun StepByStepTicketingViewModel.updateStep(step: StepByStepTicketingStep, flag: Boolean) = setFlowStep(step, flag)
