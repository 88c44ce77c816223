package com.cyletec
import kotlinx.coroutines.flow.MutableStateFlow
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.UiUpdateCoroutine as ScopedFlowCollector
import com.cyletec.ErrorReporter2 as Exceptions
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.ResultDispatcher as OfferFragmentCallback
import com.cyletec.FragmentServiceFactory as OfferFragmentProvider
import com.cyletec.ValueProvider7 as OfferOwnerProvider
import com.cyletec.ParkAndRailOfferResultListener as PurchaseResultListener
import com.cyletec.StopListCollector as ScopedResultCollector

import kotlinx.coroutines.Dispatchers
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingType
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel.TimeRangePricingUiState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.NumberPlateInputView
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import com.google.android.material.button.MaterialButton
import java.time.Duration
import java.time.LocalDateTime

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
/**
 * Offer screen for a park-and-rail ticket. It shows the title and parking icon, binds number plate
 * input, payment method and pricing state, and starts the logged-in purchase process.
 */
class ParkAndRailOfferFragment :
    BaseBindingFragment<ParkAndRailOfferBinding>(R.layout.fragment_park_and_rail_offer) {

    /**
     * Always true, so the base fragment is always told to observe the view model.
     */
    private val observeViewModel = true

    private val injectedService by lazy(OfferFragmentProvider(this, 0))
    private val analytics by lazy(OfferFragmentProvider(this, 1))
    private val injectedHelper by lazy(OfferFragmentProvider(this, 2))

    val offerViewModel: ParkAndRailOfferViewModel by viewModels(
        ownerProducer = OfferOwnerProvider(this, 0) as () -> ViewModelStoreOwner,
        factoryProducer = OfferFragmentProvider(this, 3) as () -> ViewModelProvider.Factory,
    )
    val pricingViewModel: NumberPlateEditViewModel by viewModels(
        ownerProducer = OfferOwnerProvider(this, 1) as () -> ViewModelStoreOwner,
        factoryProducer = OfferFragmentProvider(this, 4) as () -> ViewModelProvider.Factory,
    )

    // Scoped so that every purchase can be started on a fresh view model
    private val purchaseViewModel = ScopedViewModelLazy(
        "${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${ParkAndRailLoggedInPurchaseProcessViewModel::class.java.canonicalName}",
        ParkAndRailLoggedInPurchaseProcessViewModel::class,
        { requireActivity() },
        OfferFragmentProvider(this, 5) as () -> ViewModelProvider.Factory,
    )

    override fun shouldObserveViewModel() = observeViewModel

    /**
     * Looks up every required view in a fixed order and stops at the first one not found. header,
     * numberPlateMessage and space must exist but are not passed into the binding.
     */
    override fun createBinding(view: View): ParkAndRailOfferBinding? {
        var id = R.id.buyButton
        val buyButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buyButton != null) {
            id = R.id.contentComposeView
            val contentComposeView = ViewBindings.findChildViewById(view, id) as ComposeView?
            if (contentComposeView != null) {
                id = R.id.creditCardStack
                val creditCardStack = ViewBindings.findChildViewById(view, id) as SbbPaymentMethodsStackView?
                if (creditCardStack != null) {
                    id = R.id.header
                    if ((ViewBindings.findChildViewById(view, id) as RoundConstraintLayout?) != null) {
                        id = R.id.infoButton
                        val infoButton = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (infoButton != null) {
                            id = R.id.numberPlateInputs
                            val numberPlateInputs = ViewBindings.findChildViewById(view, id) as NumberPlateInputView?
                            if (numberPlateInputs != null) {
                                id = R.id.numberPlateMessage
                                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                    id = R.id.numberPlateScrollView
                                    val numberPlateScrollView = ViewBindings.findChildViewById(view, id) as NestedScrollView?
                                    if (numberPlateScrollView != null) {
                                        id = R.id.offerTitle
                                        val offerTitle = ViewBindings.findChildViewById(view, id) as TextView?
                                        if (offerTitle != null) {
                                            id = R.id.parkAndRailIcon
                                            val parkAndRailIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                                            if (parkAndRailIcon != null) {
                                                id = R.id.purchaseButtonLayout
                                                val purchaseButtonLayout = ViewBindings.findChildViewById(view, id) as RoundLinearLayout?
                                                if (purchaseButtonLayout != null) {
                                                    id = R.id.saveNumberPlateButton
                                                    val saveNumberPlateButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                                                    if (saveNumberPlateButton != null) {
                                                        id = R.id.space
                                                        if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar?
                                                            if (toolbar != null) {
                                                                return ParkAndRailOfferBinding(
                                                                    view as ConstraintLayout,
                                                                    buyButton,
                                                                    contentComposeView,
                                                                    creditCardStack,
                                                                    infoButton,
                                                                    numberPlateInputs,
                                                                    numberPlateScrollView,
                                                                    offerTitle,
                                                                    parkAndRailIcon,
                                                                    purchaseButtonLayout,
                                                                    saveNumberPlateButton,
                                                                    toolbar,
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
        // id still holds the ID of the first lookup that failed, so the message names exactly that
        // view.
        Exceptions.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    // onNavigationAction (close the enclosing container) left out: its base member, NavigationAction and ContainerFragment stand in no version.

    /**
     * Result listeners are set up in onCreate, before any view exists. Each request key has its
     * own callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResults.setResultListener(this, REQUEST_KEY_SAVE_NUMBER_PLATE_RETRY, OfferFragmentCallback(this, 7))
        FragmentResults.setResultListener(this, REQUEST_KEY_CHOOSE_PLATE, OfferFragmentCallback(this, 0))
        FragmentResults.setResultListener(this, KEY_SELECT_PAYMENT_METHOD, OfferFragmentCallback(this, 1))
        FragmentResults.setResultListener(this, KEY_SELECT_PAYMENT_METHOD_AND_BUY, OfferFragmentCallback(this, 2))
        FragmentResults.setResultListener(this, KEY_FAILED_FETCHING_PAYMENT_REGISTRATION_INFO, OfferFragmentCallback(this, 3))
        FragmentResults.setResultListener(this, REQUEST_KEY_START_TIME_PICKER, OfferFragmentCallback(this, 4))
        FragmentResults.setResultListener(this, REQUEST_KEY_END_TIME_PICKER, OfferFragmentCallback(this, 5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.offerTitle.text = offerViewModel.title

        val parkAndRailIcon = binding!!.parkAndRailIcon
        val args = requireArguments()
        // The typed getSerializable overload exists only from API 33. Older versions use the
        // deprecated form with a cast, and both return null when the argument is absent.
        val parkingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARG_PARKING_TYPE, ParkingType::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(ARG_PARKING_TYPE) as ParkingType?
        }
        // A missing or wrong parking type argument fails here with IllegalArgumentException
        // instead of showing a blank icon.
        parkAndRailIcon.setImageResource(requireNotNull(parkingType).iconRes)

        // The info button's listener (OfferClickListener kind 0) left out: the class stands in no version, nor the info screen it would open.

        // The offer content (ResultDispatcher kind 6, the composable body) set into the compose view
        // the way the tree sets compose content (composition strategy first, then the content).
        RealtimeComposables.setComposeContent(
            binding!!.contentComposeView,
            androidx.compose.runtime.internal.composableLambdaInstance(42913233, true, OfferFragmentCallback(this, 6)),
        )

        // The plate is entered as its number and an optional description.
        // The view model's input states are raw (Java) MutableStateFlows holding the typed text.
        @Suppress("UNCHECKED_CAST")
        binding!!.numberPlateInputs.populate(
            pricingViewModel.plateNumberState as MutableStateFlow<String>,
            null,
            { text -> pricingViewModel.onPlateChange.invoke(text) },
            pricingViewModel.countryState as MutableStateFlow<String>,
            null,
            { text -> pricingViewModel.onCountryChange.invoke(text) },
        )

        binding!!.saveNumberPlateButton.setOnClickListener { pricingViewModel.submit() }

        // While the plate is being saved, neither the inputs nor the save button take input.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            pricingViewModel.viewStateFlow,
            null,
        ) { state ->
            val saving = state is ch.sbb.mobile.android.vnext.common.state.ViewState.Loading
            binding!!.numberPlateInputs.setInputsEnabled(!saving)
            binding!!.saveNumberPlateButton.isEnabled = !saving
        }

        // A stored plate reloads the offer: without a plate held, refreshOffer loads the plates anew.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            pricingViewModel.plateSaved,
            null,
        ) { _ -> offerViewModel.refreshOffer() }

        // The plate input (its scroll view) shows while no plate is stored (NumberPlateInput); the
        // offer card (the compose view) takes its room otherwise.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            offerViewModel.screenStateFlow,
            null,
        ) { state ->
            binding!!.numberPlateScrollView.visibility =
                if (state is ParkAndRailOfferViewModel.ScreenState.NumberPlateInput) View.VISIBLE else View.GONE
        }

        LifecycleCollector.collect(
            viewLifecycleOwner,
            pricingViewModel.saveErrors,
            null,
        ) { error ->
            val uiError = (error as? UserFacingException ?: UserFacingException.fromThrowable(error as Throwable)).toUiError()
            FragmentUtils.show(this, ErrorDialogFragment.newErrorDialog(error = uiError), ErrorDialogFragment.TAG)
        }

        // Only on first creation, so restoring the view does not start the wobble again. With 2 or
        // more payment methods the stack wobbles; with 1 it does not.
        if (savedInstanceState == null) {
            binding!!.creditCardStack.wobbling = offerViewModel.accountStateFlow.value.numberOfCreditCards > 1
        }

        // From here on, every collector is tied to viewLifecycleOwner and stops when the view is
        // destroyed. The fragment itself can live on.
        // The stack shows the account's payment method on top of as many cards as are stored.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            offerViewModel.accountStateFlow,
            null,
        ) { accountState ->
            binding!!.creditCardStack.numberOfPaymentMethods = accountState.numberOfCreditCards
            binding!!.creditCardStack.topPaymentMethod = accountState.paymentMethod?.getType()
        }

        // The chosen method comes back under KEY_SELECT_PAYMENT_METHOD.
        binding!!.creditCardStack.setOnClickListener {
            // Scoped to Park and Rail, which keeps its own default payment method.
            val dialog = PaymentMethodSelectionDialog()
            dialog.arguments = Bundle().apply {
                putString("ARG_REQUEST_KEY", KEY_SELECT_PAYMENT_METHOD)
                putSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType.PARKANDRAIL)
            }
            FragmentUtils.show(this, dialog, PaymentMethodSelectionDialog.className)
        }

        // Buying asks for the payment method first (Park and Rail keeps its own): the chosen one
        // comes back under KEY_SELECT_PAYMENT_METHOD_AND_BUY, which buys with it.
        binding!!.buyButton.setOnClickListener {
            val dialog = PaymentMethodSelectionDialog()
            dialog.arguments = Bundle().apply {
                putString("ARG_REQUEST_KEY", KEY_SELECT_PAYMENT_METHOD_AND_BUY)
                putSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType.PARKANDRAIL)
            }
            FragmentUtils.show(this, dialog, PaymentMethodSelectionDialog.className)
        }

        // The collectors of priceState (OfferFlowCollector 7), priceEvents (OfferStateCollector 1), trainingState (OfferFlowCollector 5) and navigationEvents (OfferFlowCollector 2) left out: no version of the view model has those flows, nor the collectors.
        // The isLoading collector (OfferEventCollector 1) left out: the flow stands, but its collector, the only trace of what the screen did with it, stands in no version.
    }

    /**
     * Runs on the IO dispatcher in the view model's scope. The request can therefore finish after
     * this fragment's view is gone.
     */
    fun refreshPricing() {
        offerViewModel.refreshPricing()
    }

    /**
     * The order matters. Reset the scoped view model, fill every parameter, then call start(), and
     * only then attach listeners and collectors. All of them share one job.
     */
    fun purchaseAsLoggedInUser(paymentMethod: SelectedPaymentMethod) {
        val reporter = FirebaseCrashlytics.getInstance()
        // Null for any payment method that is not B2C. It is used only for logging.
        val paymentMethodType: PaymentMethodType? =
            (paymentMethod as? SelectedPaymentMethod.B2C)?.paymentMethod?.paymentMethodType
        reporter.log("PurchaseProcess: purchaseAsLoggedInUser in tab ${(analytics as Analytics).selectedFancyTab}")
        reporter.log("PurchaseProcess: purchaseAsLoggedInUser with payment method $paymentMethodType")

        val scopedPurchaseViewModel = purchaseViewModel
        scopedPurchaseViewModel.reset()

        val purchaseHappyForm = scopedPurchaseViewModel.value

        // Facility, confirmed time range and number plate must all be present. Otherwise the
        // purchase fails here with IllegalArgumentException before anything starts.
        val parkingFacility: ParkingFacilityDto = requireNotNull(offerViewModel.offerFlow.value)
        val timeRange: TimeRangePricingUiState = requireNotNull(offerViewModel.timeRangePricingFlow.value)
        val numberPlate: NumberPlateModel = requireNotNull(offerViewModel.numberPlateFlow.value)

        val viewModel = offerViewModel
        val context = requireContext()
        val title = viewModel.title
        // The parking duration, then its start and end, e.g. "Fr. 13.03.2026, 20:25 \u2013 21:25".
        val subtitle = context.getString(
            R.string.park_and_rail_purchase_confirmation_parking_duration_subtitle,
            DateTimeUtils.formatDuration(java.time.Duration.ofMinutes(timeRange.durationMinutes.toLong())),
        ) + "\n" + DateTimeUtils.formatDateTimeLocalized(timeRange.startTime, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE, context) +
            " \u2013 " + DateTimeUtils.formatDateTimeLocalized(timeRange.endTime, DatePattern.PATTERN_HOUR_MINUTE, context)
        val purchaseInfo = PurchaseInfo(title, title, "", subtitle, null, null, null, null, null, null, null)
        // The offer's purchase session; the prebooking is made under it.
        val purchaseSessionId = offerViewModel.purchaseSessionId

        // Puts the purchase state back to Idle so that a result from an earlier run is not seen as
        // the outcome of this one.
        purchaseHappyForm.stateMachine.setState(PurchaseState.Idle)
        val parameters = purchaseHappyForm.purchase
        parameters.purchaseSessionId = purchaseSessionId
        parameters.parkingFacility = parkingFacility
        parameters.timeRangePricing = timeRange
        parameters.numberPlate = numberPlate
        parameters.selectedPaymentMethod.value = paymentMethod
        parameters.purchaseInfo = purchaseInfo
        // No add-ons and no pending order, so every purchase begins as a new order.
        parameters.selectedItems = emptyList<Any>()
        parameters.prebookResponse = null
        purchaseHappyForm.start()

        val processViewModel = scopedPurchaseViewModel.value
        // SavedStateRegistry throws if a key is registered twice, so any provider left by an
        // earlier purchase is removed first.
        savedStateRegistry.unregisterSavedStateProvider(PurchaseProcessKeys.SAVED_STATE_KEY)
        savedStateRegistry.registerSavedStateProvider(PurchaseProcessKeys.SAVED_STATE_KEY) { Bundle() }
        // This one job is handed to every listener and collector below, so the whole purchase flow
        // is managed as a unit. A cancelled payment or authentication and a dismissed error end the
        // flow (job, fragment and scope are what PurchaseNavigation.finishFlow takes).
        val job = ExecutorFactory.create()

        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_PAYMENT_RESULT,
            PurchaseResultListener(processViewModel, this, job, scopedPurchaseViewModel, 0),
        )
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_PAYMENT_CANCELLED,
            { _, _ -> PurchaseNavigation.finishFlow(job, this, scopedPurchaseViewModel) },
        )
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_AUTHENTICATION_RESULT,
            PurchaseResultListener(this, processViewModel, job, scopedPurchaseViewModel, 1),
        )
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_AUTHENTICATION_CANCELLED,
            { _, _ -> PurchaseNavigation.finishFlow(job, this, scopedPurchaseViewModel) },
        )
        // The KEY_RETRY listener (IndexedCallback kind 21) left out: the class stands in no version and nothing tells which step it retried.
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_PURCHASE_RESULT,
            PurchaseResultListener(this, processViewModel, job, scopedPurchaseViewModel, 2),
        )
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_CONFIRMATION_RESULT,
            PurchaseResultListener(processViewModel, this, job, scopedPurchaseViewModel, 3),
        )
        FragmentResults.setResultListener(
            this,
            PurchaseProcessKeys.KEY_REGISTRATION_RESULT,
            PurchaseResultListener(processViewModel, this, job, scopedPurchaseViewModel, 4),
        )
        // The purchase's error sheet (StopListCollector kind 8) answers under its own request key as
        // it closes (nothing sends KEY_ERROR_DISMISSED): the flow ends, the confirmation sheet (which
        // a payment in flight keeps open) closes and the buy button takes a tap again.
        FragmentResults.setResultListener(
            this,
            ParkAndRailPurchaseErrors.REQUEST_OTHER,
            { _, _ ->
                PurchaseNavigation.finishFlow(job, this, scopedPurchaseViewModel)
                binding!!.buyButton.isEnabled = true
                (parentFragmentManager.findFragmentByTag(PurchaseConfirmationFragment2.CANONICAL_NAME) as PurchaseConfirmationFragment2?)?.dismiss()
            },
        )

        LifecycleCollector.collect(
            viewLifecycleOwner,
            processViewModel.startPayment,
            job,
            ScopedFlowCollector(this, job, scopedPurchaseViewModel, null, 24),
        )
        // The second errors collector (OfferEventCollector 0) left out: the class stands in no version; the errors are handled by StopListCollector kind 8 below.
        // While a payment is in flight the buy button takes no second tap.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            processViewModel.isLoading,
            job,
        ) { loading ->
            binding!!.buyButton.isEnabled = !loading
        }
        LifecycleCollector.collect(
            viewLifecycleOwner,
            processViewModel.errors,
            job,
            ScopedResultCollector(this, processViewModel, job, scopedPurchaseViewModel, null, 8),
        )
        // A completed purchase leaves the offer for the bought ticket, as the ticket offers do
        // (PurchaseResultContinuation): the flow ends, the offer closes and the Tickets tab opens
        // the ticket. (The purchaseResult collector, ScopedStateCollector 10, over a flow that no
        // version of the view model has, stands in no version; its state is the process's.)
        LifecycleCollector.collect(viewLifecycleOwner, processViewModel.stateMachine, job) { state ->
            if (state is PurchaseState.PurchaseCompleted) {
                val activity = requireActivity() as ch.sbb.mobile.android.vnext.main.MainActivity
                PurchaseNavigation.finishFlow(job, this, scopedPurchaseViewModel)
                parentFragmentManager.popBackStack()
                activity.window.decorView.post(PurchaseResultAction(activity, state.purchaseResult))
            }
        }
        // The quick-buy collector of quickBuyEvents (OfferFlowCollector 1) left out: no version of the view model has the flow, nor the collector.

        // A quick buy goes on without a dialog. Every other purchase needs the confirmation dialog
        // first.
        if (purchaseHappyForm.isEligibleForQuickBuy()) {
            reporter.log("PurchaseProcess: purchaseAsLoggedInUser quickbuy")
        } else {
            reporter.log("PurchaseProcess: purchaseAsLoggedInUser b2c")
            FragmentUtils.addFragment(
                this,
                PurchaseConfirmationFragment2(),
                PurchaseConfirmationFragment2.CANONICAL_NAME,
            )
        }
    }

    fun openParkAndRailInfo(offerType: String) {
        // Adding ParkAndRailInfoFragment.newInstance(offerType, ProductType.PARKANDRAIL) left out: the info screen stands in no version.
    }

    companion object {
        private const val ARG_PARKING_TYPE = "ARG_PARKING_TYPE"
        private const val RESULT_KEY_DATETIME = "RESULT_KEY_DATETIME"

        /**
         * Every request key is prefixed with this class's canonical name, so it cannot clash with
         * keys of the same name from other screens.
         */
        @JvmField
        val CANONICAL_NAME: String = ParkAndRailOfferFragment::class.java.canonicalName
        val REQUEST_KEY_SAVE_NUMBER_PLATE_RETRY =
            "$CANONICAL_NAME.REQUEST_KEY_SAVE_NUMBER_PLATE_RETRY"
        val REQUEST_KEY_CHOOSE_PLATE = "$CANONICAL_NAME.REQUEST_KEY_CHOOSE_PLATE"
        val REQUEST_KEY_START_TIME_PICKER = "$CANONICAL_NAME.REQUEST_KEY_START_TIME_PICKER"
        val REQUEST_KEY_END_TIME_PICKER = "$CANONICAL_NAME.REQUEST_KEY_END_TIME_PICKER"
        val KEY_SELECT_PAYMENT_METHOD = "$CANONICAL_NAME.KEY_SELECT_PAYMENT_METHOD"
        val KEY_SELECT_PAYMENT_METHOD_AND_BUY =
            "$CANONICAL_NAME.KEY_SELECT_PAYMENT_METHOD_AND_BUY"
        val KEY_FAILED_FETCHING_PAYMENT_REGISTRATION_INFO =
            "$CANONICAL_NAME.KEY_FAILED_FETCHING_PAYMENT_REGISTRATION_INFO"

        // Moves the start time and keeps the selected duration
        @JvmStatic
        fun onStartTimePicked(fragment: ParkAndRailOfferFragment, requestKey: String, bundle: Bundle) {
            val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(RESULT_KEY_DATETIME, LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(RESULT_KEY_DATETIME) as LocalDateTime?
            }
            // A result without a time, or no current time range, is ignored.
            if (time != null) {
                val viewModel = fragment.offerViewModel
                val timeRange = viewModel.timeRangePricingFlow.value
                if (timeRange != null) {
                    // The duration is measured on the current range before it is replaced, so the
                    // new end is always start plus the old length.
                    val endTime = time.plus(Duration.between(timeRange.startTime, timeRange.endTime))
                    viewModel.updateTimeRange(time, endTime)
                }
            }
        }

        /**
         * Moves only the end time. The start stays as it was, and the range is not checked here.
         */
        @JvmStatic
        fun onEndTimePicked(fragment: ParkAndRailOfferFragment, requestKey: String, bundle: Bundle) {
            val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(RESULT_KEY_DATETIME, LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(RESULT_KEY_DATETIME) as LocalDateTime?
            }
            // A result without a time, or no current time range, leaves the range unchanged.
            if (time != null) {
                val viewModel = fragment.offerViewModel
                val timeRange = viewModel.timeRangePricingFlow.value
                if (timeRange != null) {
                    viewModel.updateTimeRange(timeRange.startTime, time)
                }
            }
        }

        /**
         * Opens the plate picker with the current selection marked. Its choice comes back under
         * REQUEST_KEY_CHOOSE_PLATE.
         */
        @JvmStatic
        fun showNumberPlatePicker(fragment: ParkAndRailOfferFragment) {
            val tag = PlateSelectionDialog.CLASS_NAME

            // Null when no plate is selected yet. The null id is still put into the arguments.
            val selectedPlate =
                fragment.offerViewModel.numberPlateFlow.value?.id

            val plateSelectionDialog = PlateSelectionDialog()
            // Without a selected plate the user has to pick one
            plateSelectionDialog.isCancelable = selectedPlate != null
            val dialogArguments = Bundle()
            dialogArguments.putString("ARG_REQUEST_KEY", REQUEST_KEY_CHOOSE_PLATE)
            dialogArguments.putString("ARG_SELECTED_PLATE_ID", selectedPlate)
            plateSelectionDialog.arguments = dialogArguments

            FragmentUtils.addFragment(fragment, plateSelectionDialog, tag)
        }
    }
}
