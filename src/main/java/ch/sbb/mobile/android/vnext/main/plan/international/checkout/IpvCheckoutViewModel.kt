/*
 * Runs an international ticket checkout as a state machine. It prebooks the offers and, if needed,
 * loads and submits purchase preconditions. A logged-in user confirms with an optional biometric
 * step, or a guest confirms directly. It then authorizes payment with the backend, runs the card
 * payment process when an amount is due, buys and stores the tickets, and reports the outcome.
 * resumePurchase picks a private suspend handler for the current state; each handler does its IO
 * and passes the next state to setPurchaseState, which records it and calls resumePurchase again.
 * Public methods called by the view put a new state into the same loop. State, payment method,
 * prebooked data and override flags survive process death through a saved-state bundle, and init
 * resumes from the restored state.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import application.ApplicationScope
import cardpayment.CardPaymentProcess
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MobservRepository
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookingAccommodationPreferenceDto
import ch.sbb.mobile.android.vnext.common.dto.international.IpvPurchaseConfirmationDto
import ch.sbb.mobile.android.vnext.common.dto.international.IpvPurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.exceptions.ConsumableErrorBodyHttpException
import ch.sbb.mobile.android.vnext.common.exceptions.PaymentProcessUserFacingException
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.international.model.IpvPurchaseResultData
import ch.sbb.mobile.android.vnext.main.plan.international.model.IpvReservationData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.CheckoutState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.CreditCardInformation
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.b2cOrNull
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.purchaseReference
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.requireB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseStateTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import database.TravelersDbTable
import events.EventChannel
import java.math.BigDecimal
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass
import paymentdialog.PaymentMethodsEvent
import paymentinfo.PaymentInfo
import com.cyletec.Cache as AccountPreferences
import resource.Resource
import tickets.TicketManager
import util.GpayUtils
import util.PriceUtils
import viewmodel.StatefulViewModelFactory

class IpvCheckoutViewModel(
    private val travelersDbTable: TravelersDbTable,
    private val ticketManager: TicketManager,
    private val mobservRepository: MobservRepository,
    private val accountPreferences: AccountPreferences,
    private val purchaseSessionId: String,
    private val purchaseTokens: List<String>,
    private val reservationData: List<IpvReservationData>,
    private val guestEmail: String?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * One step of a purchase attempt. Every state is Parcelable so that the current one can go
     * into the saved-state bundle. The states that carry data hold exactly the inputs their
     * resumePurchase handler needs, so a restored state can be resumed without redoing earlier
     * backend calls.
     */
    private sealed class PurchaseState : PurchaseStateTracker.State(), Parcelable {
        @Parcelize
        object Idle : PurchaseState()

        @Parcelize
        object FailedPreconditions : PurchaseState()

        /**
         * Carries the user's precondition answers so that submitUpdatedPurchasePreconditions can
         * still send them after the state was restored.
         */
        @Parcelize
        class AcceptedTerms(val purchasePreconditionsUpdate: PurchasePreconditionsUpdateDto) : PurchaseState()

        @Parcelize
        object Prebooked : PurchaseState()

        @Parcelize
        object Confirmed : PurchaseState()

        /**
         * resumePurchase only emits a restart request here. The state stays put until
         * confirmPurchaseBiometrically or onBiometricAuthAborted is called.
         */
        @Parcelize
        object BiometricAuthentication : PurchaseState()

        /**
         * Guest confirmation. The card data is converted from the payment library's Card in
         * purchaseAsGuestUser and is null when no card was passed.
         */
        @Parcelize
        class ConfirmedAsGuest(
            val paymentMethodType: PaymentMethodType,
            val creditCardInformation: CreditCardInformation?,
        ) : PurchaseState()

        /**
         * The payment method to authorize is not stored in this state; authorizePurchase reads it
         * from selectedPaymentMethod, which is saved alongside.
         */
        @Parcelize
        object VerifiedPaymentMethod : PurchaseState()

        /**
         * paymentDialogVisible is true exactly while this is the current state.
         * creditCardInformation is non-null only on the guest path, and useGooglePay selects the
         * Google Pay flow when CardPaymentProcess is started.
         */
        @Parcelize
        class Authorized(
            val creditCardInformation: CreditCardInformation?,
            val authorization: PaymentMethodAuthorizationDto,
            val useGooglePay: Boolean,
        ) : PurchaseState()

        /**
         * transactionId stays null when preparePaymentProcess skips the card payment: business
         * purchases without a payment method, a zero amount, or no payment required.
         */
        @Parcelize
        class DatatransCompleted(
            val authorization: PaymentMethodAuthorizationDto,
            val transactionId: String?,
        ) : PurchaseState()

        /**
         * Holds the backend purchase response so that the tickets can still be saved if the
         * process is recreated between purchase and finalization.
         */
        @Parcelize
        class FinalizePurchase(val purchaseResponse: IpvPurchaseResponseDto) : PurchaseState()

        /**
         * Final state; its entry in the transition map has no successors, and resuming it only
         * re-emits the purchase result.
         */
        @Parcelize
        class PurchaseCompleted(
            val dossierId: String,
            val confirmation: IpvPurchaseConfirmationDto,
            val outwardOrderItemIds: List<String>,
            val backwardOrderItemIds: List<String>?,
        ) : PurchaseState()
    }

    companion object {
        private val TAG = IpvCheckoutViewModel::class.java.simpleName

        /**
         * The first key names the bundle inside SavedStateHandle; the others are the entries that
         * saveState writes into it and that the fields and init read back.
         */
        private const val SAVED_STATE_INTERNATIONAL_CHECKOUT = "SAVED_STATE_INTERNATIONAL_CHECKOUT"
        private const val KEY_PURCHASE_STATE = "KEY_PURCHASE_STATE"
        private const val KEY_SELECTED_PAYMENT_METHOD = "KEY_SELECTED_PAYMENT_METHOD"
        private const val KEY_PREBOOKED_DATA = "KEY_PREBOOKED_DATA"
        private const val KEY_PURCHASE_SAVE_TIME = "KEY_PURCHASE_SAVE_TIME"
        private const val KEY_ALLOW_DUPLICATE_TICKETS = "KEY_ALLOW_DUPLICATE_TICKETS"
        private const val KEY_PURCHASE_AFTER_DEPARTURE_APPROVED = "KEY_PURCHASE_AFTER_DEPARTURE_APPROVED"
    }

    /**
     * Null when the view model is created for the first time. After recreation it holds the bundle
     * produced by saveState through the provider registered in init.
     */
    private val savedState = savedStateHandle.get<Bundle>(SAVED_STATE_INTERNATIONAL_CHECKOUT)
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Hex form of this instance's hash code, added to every Crashlytics log line so that entries
     * from one checkout session can be grouped; lazy so it is computed once.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val sessionTag by lazy { hashCode().toHexString() }

    /**
     * Allowed transitions, keyed by the state being left. Logged-in path: Idle → Prebooked →
     * (BiometricAuthentication →) Confirmed → VerifiedPaymentMethod → Authorized →
     * DatatransCompleted → FinalizePurchase → PurchaseCompleted. Guests go Prebooked →
     * ConfirmedAsGuest → Authorized. Auto-confirmation goes Idle → Confirmed directly, and
     * preconditions loop Idle → FailedPreconditions → AcceptedTerms → Idle. Abandoning biometrics
     * leads back to Prebooked.
     */
    private val purchaseState = PurchaseStateTracker<PurchaseState>(
        PurchaseState.Idle,
        mapOf(
            PurchaseState.Idle::class to setOf(
                PurchaseState.Prebooked::class,
                PurchaseState.FailedPreconditions::class,
                PurchaseState.Confirmed::class,
            ),
            PurchaseState.FailedPreconditions::class to setOf(PurchaseState.AcceptedTerms::class),
            PurchaseState.AcceptedTerms::class to setOf(PurchaseState.Idle::class),
            PurchaseState.Prebooked::class to setOf(
                PurchaseState.Confirmed::class,
                PurchaseState.ConfirmedAsGuest::class,
                PurchaseState.BiometricAuthentication::class,
            ),
            PurchaseState.BiometricAuthentication::class to setOf(
                PurchaseState.Confirmed::class,
                PurchaseState.Prebooked::class,
            ),
            PurchaseState.Confirmed::class to setOf(PurchaseState.VerifiedPaymentMethod::class),
            PurchaseState.ConfirmedAsGuest::class to setOf(PurchaseState.Authorized::class),
            PurchaseState.VerifiedPaymentMethod::class to setOf(PurchaseState.Authorized::class),
            PurchaseState.Authorized::class to setOf(PurchaseState.DatatransCompleted::class),
            PurchaseState.DatatransCompleted::class to setOf(PurchaseState.FinalizePurchase::class),
            PurchaseState.FinalizePurchase::class to setOf(PurchaseState.PurchaseCompleted::class),
            PurchaseState.PurchaseCompleted::class to emptySet<KClass<out PurchaseState>>(),
        ),
        sessionTag,
        crashlytics,
    )

    /**
     * Only fetchPaymentMethodsToShowDialog sets this: true while payment methods are being
     * fetched.
     */
    private val loading = MutableStateFlow(false)

    // persists across process death
    private val prebooked: MutableStateFlow<Resource<IpvCheckoutPrebooked>> = MutableStateFlow(
        savedState?.run {
            // The class-typed getParcelable overload exists from API 33. Older versions use the
            // deprecated untyped call, and the same split is repeated for the payment method and
            // the purchase state.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_PREBOOKED_DATA, IpvCheckoutPrebooked::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<IpvCheckoutPrebooked>(KEY_PREBOOKED_DATA)
            }
        }?.let { Resource.Success(it) } ?: Resource.Empty,
    )

    /**
     * Read-only view of the prebooking result, used by canCheckout and getPriceModel.
     */
    val prebookedFlow: StateFlow<Resource<IpvCheckoutPrebooked>> = prebooked.asStateFlow()

    /**
     * Derived from the tracker's state stream. It is true only in Authorized, which is the phase
     * that ends with the payment result. Lazily starts collecting on first use and defaults to
     * false.
     */
    private val paymentDialogVisible: StateFlow<Boolean> = purchaseState
        .map { it is PurchaseState.Authorized }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Initialised from the stored default payment method and balance whether or not the user is
     * logged in. updatePaymentInfo later blanks it for guests.
     */
    private val paymentInfo = MutableStateFlow(
        PaymentInfo(
            accountPreferences.getDefaultPaymentMethodInfo(),
            accountPreferences.getMoneyBalance(),
        ),
    )

    val paymentInfoState: StateFlow<PaymentInfo> = paymentInfo.asStateFlow()

    /**
     * Combines dialog visibility, prebooking, loading flag and payment info into one screen state.
     * It is lazy so that a single combined flow is built on first access and shared by every later
     * getCheckoutState call, including the one made by canCheckout during construction.
     */
    private val checkoutState = lazy {
        combine(
            paymentDialogVisible,
            prebooked,
            loading,
            paymentInfoState,
        ) { dialogVisible, prebookedResource, isLoading, currentPaymentInfo ->
            CheckoutState.Data(dialogVisible, prebookedResource, isLoading, currentPaymentInfo)
        }
    }

    /**
     * Re-evaluated whenever either source emits, but the result depends only on the prebooking:
     * true exactly when it is Success.
     */
    private val canCheckout = combine(prebookedFlow, getCheckoutState()) { prebookedResource, _ ->
        prebookedResource is Resource.Success
    }

    /**
     * The payment method used by authorizePurchase and chargeBookAndPrint; restored from the
     * bundle or null on a fresh start.
     */
    private val selectedPaymentMethod = MutableStateFlow<SelectedPaymentMethod?>(
        savedState?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_SELECTED_PAYMENT_METHOD, SelectedPaymentMethod::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<SelectedPaymentMethod>(KEY_SELECTED_PAYMENT_METHOD)
            }
        },
    )

    /**
     * Returned as the mutable flow itself, so callers can both observe and set the selection.
     */
    fun getSelectedPaymentMethod(): MutableStateFlow<SelectedPaymentMethod?> = selectedPaymentMethod

    /**
     * Carries the outcome of fetchPaymentMethodsToShowDialog: Loaded, Found with a filtered list,
     * or Failed.
     */
    private val paymentMethodsEvent = EventChannel<PaymentMethodsEvent>()
    private val paymentMethods = paymentMethodsEvent.flow

    /**
     * Emitted by loadPaymentMethodInfo when no payment method could be chosen automatically,
     * asking the view to let the user pick one.
     */
    private val paymentDialogRequest = EventChannel<Unit>(true)
    private val paymentDialogRequests = paymentDialogRequest.flow

    /**
     * Emitted when the process reaches BiometricAuthentication.
     */
    private val restartEvent = EventChannel<Unit>(true)
    private val restartRequests = restartEvent.flow

    /**
     * Emitted by loadPurchasePreconditions with the conditions the user must accept.
     */
    private val preconditionsEvent = EventChannel<PurchasePreconditionsDto>(true)
    private val preconditions = preconditionsEvent.flow

    private val errorEvent = EventChannel<UserFacingException>(true)
    private val errors = errorEvent.flow

    /**
     * A null value means the session expired (see handleException); a non-null value describes a
     * completed purchase.
     */
    private val purchaseResultEvent = EventChannel<IpvPurchaseResultData?>(true)
    private val purchaseResult = purchaseResultEvent.flow

    /**
     * The raw purchase response, emitted by finalizePurchase after the tickets are saved and
     * before the state moves to PurchaseCompleted.
     */
    private val purchaseResponseEvent = EventChannel<IpvPurchaseResponseDto>(true)
    private val purchaseResponseFlow = purchaseResponseEvent.flow

    /**
     * Read once at construction. It selects the logged-in or guest variant of prebooking,
     * authorization and purchase throughout the flow.
     */
    val useDirectPayment = accountPreferences.isLoggedIn()

    /**
     * Override flags set by the resume helpers after the user approves duplicates or a departure
     * in the past. They are sent with the next authorization and survive recreation through the
     * bundle.
     */
    private var allowDuplicateTickets = savedState?.getBoolean(KEY_ALLOW_DUPLICATE_TICKETS) ?: false
    private var allowPurchaseAfterDeparture = savedState?.getBoolean(KEY_PURCHASE_AFTER_DEPARTURE_APPROVED) ?: false

    init {
        crashlytics.log("PurchaseProcess: init InternationalCheckout in #$sessionTag")
        // Restores the purchase state from the bundle. requireNotNull throws if the bundle exists
        // but lacks a state, which cannot happen with bundles from saveState because it always
        // writes that key.
        savedState?.run {
            val restoredState = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_PURCHASE_STATE, PurchaseState::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<PurchaseState>(KEY_PURCHASE_STATE)
            }
            purchaseState.value = requireNotNull(restoredState)
            // The save timestamp is read only to put it into the restore log line.
            val savedTime = Instant.ofEpochMilli(getLong(KEY_PURCHASE_SAVE_TIME)).toString()
            crashlytics.log("PurchaseProcess: restoring state at ${purchaseState.name} from $savedTime in #$sessionTag")
        }
        // persist view model state in case of the process to be removed to free resources
        savedStateHandle.setSavedStateProvider(SAVED_STATE_INTERNATIONAL_CHECKOUT) {
            saveState()
        }
        // continue automatically in the initial states and in every state following Confirmed
        val state = purchaseState.value
        // Idle and Prebooked are resumed. Confirmed is resumed, and so is any state the tracker
        // reports as reachable from Confirmed, up to PurchaseCompleted. By the transition map,
        // FailedPreconditions, AcceptedTerms, BiometricAuthentication and ConfirmedAsGuest are not
        // among them, so they wait until the view calls an entry point.
        when {
            state is PurchaseState.Idle -> resumePurchase()
            state is PurchaseState.Prebooked -> resumePurchase()
            state::class == PurchaseState.Confirmed::class ||
                purchaseState.isReachable(PurchaseState.Confirmed::class, state::class) -> resumePurchase()
        }
    }

    /**
     * Logged-in users see their stored default method and balance. Guests get no method and a zero
     * balance, which affects the balance check in fetchPaymentMethodsToShowDialog.
     */
    fun updatePaymentInfo() {
        if (useDirectPayment) {
            paymentInfo.value = PaymentInfo(
                accountPreferences.getDefaultPaymentMethodInfo(),
                accountPreferences.getMoneyBalance(),
            )
        } else {
            paymentInfo.value = PaymentInfo(null, 0)
        }
    }

    /**
     * Loads payment methods before the selection dialog is shown and reports through
     * paymentMethodsEvent how the view should proceed; the context is only needed for the Google
     * Pay availability check.
     */
    fun fetchPaymentMethodsToShowDialog(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            val resultEvent: PaymentMethodsEvent = try {
                val identifiers = travelersDbTable.getTraveler().paymentIdentifiers
                val paymentMethodsDto = mobservRepository.getPaymentMethods(false, identifiers)

                accountPreferences.setPaymentMethods(paymentMethodsDto)

                updatePaymentInfo()

                // Example: a guest without stored identifiers has a balance of 0 after
                // updatePaymentInfo, so the dialog is shown only if Google Pay is available.
                // Otherwise the fetched list without Google Pay is handed to the view.
                if (identifiers.isNotEmpty() || paymentInfoState.value.moneyBalance > 0) {
                    // dialog can be shown -- leave it to the view layer
                    PaymentMethodsEvent.Loaded
                } else {
                    val isGooglePayAvailable = GpayUtils.isGooglePayAvailable(context)
                    if (isGooglePayAvailable) {
                        // dialog can be shown -- leave it to the view layer
                        PaymentMethodsEvent.Loaded
                    } else {
                        PaymentMethodsEvent.Found(paymentMethodsDto.removeGooglePay())
                    }
                }
            } catch (exception: Exception) {
                PaymentMethodsEvent.Failed(UserFacingException.from(exception))
            }
            // The loading flag is cleared on success and failure alike, before the event goes out,
            // so the view never handles the result while still showing progress.
            loading.value = false
            paymentMethodsEvent.emit(resultEvent)
        }
    }

    /**
     * Resets the tracker to Prebooked and then assigns VerifiedPaymentMethod directly, skipping
     * Confirmed. resumePurchase then authorizes with the new method, and authorizePurchase expects
     * exactly that state.
     */
    fun replacePaymentMethod(paymentMethod: SelectedPaymentMethod.B2C) {
        crashlytics.log("PurchaseProcess: replacePaymentMethod()")
        purchaseState.reset(PurchaseState.Prebooked)
        selectedPaymentMethod.value = paymentMethod
        purchaseState.value = PurchaseState.VerifiedPaymentMethod
        resumePurchase()
    }

    /**
     * Requires the current state to be FailedPreconditions. The new AcceptedTerms state then leads
     * to the update being submitted and prebooking starting again.
     */
    fun onTermsAndConditionsAccepted(purchasePreconditionsUpdate: PurchasePreconditionsUpdateDto) {
        crashlytics.log("PurchaseProcess: onTermsAndConditionsAccepted()")
        purchaseState.move(PurchaseState.FailedPreconditions::class)
        setPurchaseState(PurchaseState.AcceptedTerms(purchasePreconditionsUpdate))
    }

    /**
     * Order matters. move records the transition in the tracker, assigning value notifies
     * observers such as paymentDialogVisible, and resumePurchase launches the handler of the new
     * state in a fresh coroutine, so the caller's handler finishes independently.
     */
    private fun setPurchaseState(state: PurchaseState) {
        purchaseState.move(state) // activate state transitions
        purchaseState.value = state // trigger observers
        resumePurchase() // restart process
    }

    /**
     * Stores both options as account preferences before deciding. The biometric choice is then
     * read back from preferences, so the stored setting decides whether a BiometricAuthentication
     * step comes first.
     */
    fun purchaseAsLoggedInUser(
        quickBuyOptionSelected: Boolean,
        biometricAuthOptionSelected: Boolean,
        paymentMethod: SelectedPaymentMethod.B2C?,
    ) {
        crashlytics.log("PurchaseProcess: purchaseAsLoggedInUser()")
        accountPreferences.setQuickBuyEnabled(quickBuyOptionSelected)
        accountPreferences.setBiometricAuthEnabled(biometricAuthOptionSelected)
        selectedPaymentMethod.value = paymentMethod
        if (isBiometricAuthEnabled()) {
            setPurchaseState(PurchaseState.BiometricAuthentication)
        } else {
            setPurchaseState(PurchaseState.Confirmed)
        }
    }

    /**
     * Called after successful biometric authentication; continues as if the user had confirmed
     * directly.
     */
    fun confirmPurchaseBiometrically() {
        crashlytics.log("PurchaseProcess: confirmPurchaseBiometrically()")
        setPurchaseState(PurchaseState.Confirmed)
    }

    /**
     * Returns to Prebooked, whose handler does nothing, so the checkout waits for a new
     * confirmation.
     */
    fun onBiometricAuthAborted() {
        crashlytics.log("PurchaseProcess: onBiometricAuthAborted()")
        setPurchaseState(PurchaseState.Prebooked)
    }

    /**
     * Guest confirmation; the card data is converted here so that the state can be parcelled.
     */
    fun purchaseAsGuestUser(paymentMethodType: PaymentMethodType, dtCard: Card?) {
        crashlytics.log("PurchaseProcess: purchaseAsGuestUser()")
        setPurchaseState(
            PurchaseState.ConfirmedAsGuest(paymentMethodType, dtCard?.let { CreditCardInformation.from(it) }),
        )
    }

    /**
     * Asks the view through restartEvent to run biometric authentication; no state changes here.
     */
    private fun requestBiometricAuthentication() {
        restartEvent.emit(Unit)
    }

    /**
     * Logged-in authorization. It sends the prebooking token, session id, chosen alias or Google
     * Pay payload, the override flags and the selected method's reference number, and then moves
     * to Authorized.
     */
    private suspend fun authorizePurchase() {
        withContext(Dispatchers.IO) {
            // The tracker call names the state this handler expects to run in, before any backend
            // work starts.
            purchaseState.move(PurchaseState.VerifiedPaymentMethod::class)
            try {
                // A missing payment method throws here, and the exception is routed through
                // handleException like any backend failure.
                val selected = selectedPaymentMethod.value ?: error("missing payment method")
                val paymentMethodDto = when (selected) {
                    is SelectedPaymentMethod.B2C -> selected.paymentMethod
                    is SelectedPaymentMethod.B2B -> selected.details.paymentMethod
                }

                // Google Pay sends its payload and no alias. Any other method sends its alias,
                // which is null for a business selection without a payment method.
                val (alias, googlePayPayload, useGooglePay) =
                    if (paymentMethodDto != null && paymentMethodDto.type == PaymentMethodType.GOOGLE) {
                        Triple(null, paymentMethodDto.googlePayPayload, true)
                    } else {
                        Triple(paymentMethodDto?.alias, null, false)
                    }

                // The prebooking must be Success. After recreation it comes from the bundle, so
                // authorization can resume without prebooking again.
                val prebookingResult = requireNotNull(prebooked.value.getOrNull())

                val authorizationRequestDto = InternationalPaymentAuthorizationRequestDto(
                    prebookingResult.token,
                    purchaseSessionId,
                    alias,
                    allowDuplicateTickets,
                    allowPurchaseAfterDeparture,
                    selected.referenceNumber,
                    googlePayPayload,
                )

                val authorizationResultDto = mobservRepository.authorizeInternationalPayment(authorizationRequestDto)

                // Called from the IO context; setPurchaseState launches the next handler on the
                // main dispatcher.
                setPurchaseState(
                    PurchaseState.Authorized(
                        creditCardInformation = null,
                        authorization = authorizationResultDto,
                        useGooglePay = useGooglePay,
                    ),
                )
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
            }
        }
    }

    /**
     * Guest authorization. The request carries the prebooking token, session id, departure flag
     * and the payment type's identifier, but no alias, duplicate flag or reference number.
     */
    private suspend fun authorizePurchaseAsGuest() {
        withContext(Dispatchers.IO) {
            // The tracker returns the current state typed as ConfirmedAsGuest, which supplies the
            // payment type and card data.
            val guestState = purchaseState.move(PurchaseState.ConfirmedAsGuest::class)
            try {
                val identifier = guestState.paymentMethodType.identifier
                val creditCardInformation = guestState.creditCardInformation
                val prebookingResult = requireNotNull(prebooked.value.getOrNull())

                val useGooglePay = guestState.paymentMethodType == PaymentMethodType.GOOGLE

                val authorizationRequestDto = InternationalPaymentAuthorizationGuestRequestDto(
                    prebookingResult.token,
                    purchaseSessionId,
                    allowPurchaseAfterDeparture,
                    identifier,
                )

                val authorizationResultDto =
                    mobservRepository.authorizeInternationalPaymentAsGuest(authorizationRequestDto)

                setPurchaseState(
                    PurchaseState.Authorized(
                        creditCardInformation = creditCardInformation,
                        authorization = authorizationResultDto,
                        useGooglePay = useGooglePay,
                    ),
                )
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
            }
        }
    }

    /**
     * Decides whether a card payment is needed after authorization. Both shortcut cases go
     * straight to DatatransCompleted without a transaction id.
     */
    private suspend fun preparePaymentProcess(authorization: PaymentMethodAuthorizationDto) {
        withContext(Dispatchers.Main.immediate) {
            purchaseState.move(PurchaseState.Authorized::class)
            // business purchases without a payment method are completed without payment
            if (useDirectPayment &&
                selectedPaymentMethod.isB2B() &&
                selectedPaymentMethod.requireB2B().details.paymentMethod == null
            ) {
                setPurchaseState(PurchaseState.DatatransCompleted(authorization, null))
                return@withContext
            }
            // Example: an amount that parses to 0.00 has signum 0 and skips payment. If the amount
            // cannot be parsed, the comparison is false and payment runs unless paymentRequired is
            // false.
            if (PriceUtils.toBigDecimal(authorization.amount)?.signum() == 0 || !authorization.paymentRequired) {
                setPurchaseState(PurchaseState.DatatransCompleted(authorization, null))
                return@withContext
            }
            executePaymentProcess()
        }
    }

    /**
     * Runs the card payment on the main dispatcher and turns its result into the next state or an
     * error event.
     */
    private suspend fun executePaymentProcess() {
        withContext(Dispatchers.Main.immediate) {
            val authorized = purchaseState.move(PurchaseState.Authorized::class)

            // Success moves on with the library's transaction id. Failure and cancellation become
            // payment exceptions handled like other errors, which may reset the state to
            // Prebooked.
            val onAuthorizationResult: (CardPaymentProcess.Result) -> Unit = { result ->
                when (result) {
                    is CardPaymentProcess.Result.Success -> {
                        setPurchaseState(
                            PurchaseState.DatatransCompleted(
                                authorization = authorized.authorization,
                                transactionId = result.success.transactionId,
                            ),
                        )
                    }
                    is CardPaymentProcess.Result.Failure -> {
                        handleException(
                            PaymentProcessUserFacingException.failed(result.error),
                            showErrorInViewState = false,
                        )
                    }
                    CardPaymentProcess.Result.Cancelled -> {
                        handleException(
                            PaymentProcessUserFacingException.cancelled(),
                            showErrorInViewState = false,
                        )
                    }
                }
                CardPaymentProcess.clear()
            }

            // immediately return if there is already an authorization result
            val authorizationResult = CardPaymentProcess.getPendingResult()
            // A result that CardPaymentProcess already holds is handled without starting a second
            // payment.
            if (authorizationResult != null) {
                onAuthorizationResult(authorizationResult)
                return@withContext
            }

            // The authorization must contain a mobile token. The card is present only for guest
            // card payments.
            CardPaymentProcess.start(
                onAuthorizationResult,
                requireNotNull(authorized.authorization.mobileToken),
                authorized.useGooglePay,
                authorized.creditCardInformation?.card,
            )
        }
    }

    /**
     * Final backend purchase for the authorized payment. Logged-in users also send business
     * purchase details and the purchase reference of the selection; guests send only session,
     * authorization token and transaction id.
     */
    private suspend fun chargeBookAndPrint(authorization: PaymentMethodAuthorizationDto, transactionId: String?) {
        withContext(Dispatchers.IO) {
            purchaseState.move(PurchaseState.DatatransCompleted::class)
            try {
                val purchaseResponseDto = if (useDirectPayment) {
                    // Business details are attached only when the selection is B2B; a B2C
                    // selection sends null.
                    val b2bDetails = if (selectedPaymentMethod.isB2B()) {
                        selectedPaymentMethod.requireB2B().details.purchase
                    } else {
                        null
                    }

                    mobservRepository.purchaseInternational(
                        TicketPurchaseDto(
                            purchaseSessionId,
                            authorization.authorizationToken,
                            transactionId,
                            b2bDetails,
                            selectedPaymentMethod.purchaseReference(),
                        ),
                    )
                } else {
                    mobservRepository.purchaseInternationalAsGuest(
                        TicketPurchaseDto(
                            purchaseSessionId,
                            authorization.authorizationToken,
                            transactionId,
                        ),
                    )
                }
                setPurchaseState(PurchaseState.FinalizePurchase(purchaseResponseDto))
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
            }
        }
    }

    /**
     * Runs on the dispatcher of resumePurchase. It stores the tickets, publishes the response, and
     * either completes the purchase or reports that no ticket arrived.
     */
    private suspend fun finalizePurchase(purchaseResponseDto: IpvPurchaseResponseDto) {
        purchaseState.move(PurchaseState.FinalizePurchase::class)

        // Only a B2C payment method linked to a travel card triggers the balance refresh.
        selectedPaymentMethod.b2cOrNull()?.paymentMethod?.travelCardId?.let { travelCardId ->
            // lookup halfFarePlusBalance in background
            ApplicationScope.get().launch(Dispatchers.IO) {
                try {
                    val halfFarePlusBalanceDto = mobservRepository.getHalfFarePlusBalance(travelCardId)
                    val traveler = travelersDbTable.getTraveler()
                    // Rebuilds the traveler's travel cards. Only the card with the matching id
                    // gets new benefits: each benefit containing the balance placeholder is
                    // replaced by the placeholder followed by the fetched balance, and the other
                    // benefits are kept unchanged.
                    traveler.travelCards = buildSet {
                        for (travelCard in traveler.travelCards) {
                            // update the travel card associated with the selected payment method
                            if (travelCard.id == travelCardId) {
                                // update benefit with new balance from backend
                                val newBenefits = travelCard.benefits?.map { benefit ->
                                    if (benefit.contains("{HALF_FARE_PLUS_BALANCE}")) {
                                        "{HALF_FARE_PLUS_BALANCE}" + halfFarePlusBalanceDto.balance
                                    } else {
                                        benefit
                                    }
                                }
                                add(travelCard.copy(benefits = newBenefits))
                                continue
                            }
                            add(travelCard)
                        }
                    }
                    // Persists the traveler with the rebuilt card set; any exception in this block
                    // is swallowed.
                    travelersDbTable.updateTraveler(traveler)
                } catch (exception: Exception) {
                    // the balance update is optional, failures are ignored
                }
            }
        }

        // Its Boolean result decides between PurchaseCompleted and the no-ticket error below.
        val viewDataContainsTicket = ticketManager.saveTickets(
            purchaseResponseDto.tickets,
            purchaseResponseDto.ticketGroupInfos,
        )

        // Emitted before the state change so observers of the raw response get it even if
        // completion fails.
        purchaseResponseEvent.emit(purchaseResponseDto)

        if (viewDataContainsTicket) {
            // The dossier id is taken from the first ticket.
            val dossierId = purchaseResponseDto.tickets.getOrNull(0)
                ?.dossierId
                ?: ""

            setPurchaseState(
                PurchaseState.PurchaseCompleted(
                    dossierId,
                    purchaseResponseDto.confirmation,
                    purchaseResponseDto.outwardOrderItemIds,
                    purchaseResponseDto.backwardOrderItemIds,
                ),
            )
        } else {
            // Routed through handleException so that it reaches the view as an error event.
            handleException(UserFacingException.noTicketReceived(), showErrorInViewState = false)
        }
    }

    /**
     * Central dispatcher. It launches on the main dispatcher and runs the handler of the current
     * state; each handler switches dispatcher as needed and usually ends by calling
     * setPurchaseState, which calls back into this method.
     */
    fun resumePurchase() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Logs every resume with the state name and session tag.
            crashlytics.log("PurchaseProcess: resume at state ${purchaseState.name} in #$sessionTag")
            // @formatter:off
            when (val state = purchaseState.value) {
                is PurchaseState.Idle ->                    prebookOffer()
                is PurchaseState.FailedPreconditions ->     loadPurchasePreconditions()
                is PurchaseState.AcceptedTerms ->           submitUpdatedPurchasePreconditions(state.purchasePreconditionsUpdate)
                is PurchaseState.Prebooked ->               Unit
                is PurchaseState.Confirmed ->               if (selectedPaymentMethod.value == null) loadPaymentMethodInfo() else setPurchaseState(PurchaseState.VerifiedPaymentMethod)
                is PurchaseState.ConfirmedAsGuest ->        authorizePurchaseAsGuest()
                is PurchaseState.BiometricAuthentication -> requestBiometricAuthentication()
                is PurchaseState.VerifiedPaymentMethod ->   authorizePurchase()
                is PurchaseState.Authorized ->              preparePaymentProcess(state.authorization)
                is PurchaseState.DatatransCompleted ->      chargeBookAndPrint(state.authorization, state.transactionId)
                is PurchaseState.FinalizePurchase ->        finalizePurchase(state.purchaseResponse)
                is PurchaseState.PurchaseCompleted ->       purchaseResultEvent.emit(
                    IpvPurchaseResultData(
                        state.dossierId,
                        state.confirmation,
                        state.outwardOrderItemIds,
                        state.backwardOrderItemIds,
                    )
                )
            }
            // @formatter:on
        }
    }

    /**
     * Fetches the conditions the user must accept and emits them. The state stays
     * FailedPreconditions until onTermsAndConditionsAccepted is called.
     */
    private suspend fun loadPurchasePreconditions() {
        withContext(Dispatchers.IO) {
            purchaseState.move(PurchaseState.FailedPreconditions::class)
            try {
                val purchasePreconditionsDto = mobservRepository.getPurchasePreconditions()
                preconditionsEvent.emit(purchasePreconditionsDto)
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
            }
        }
    }

    /**
     * Submits the accepted preconditions and then restarts from Idle, which prebooks again. On
     * failure it returns before that restart.
     */
    private suspend fun submitUpdatedPurchasePreconditions(
        purchasePreconditionsUpdateDto: PurchasePreconditionsUpdateDto,
    ) {
        withContext(Dispatchers.IO) {
            purchaseState.move(PurchaseState.AcceptedTerms::class)
            try {
                // Marketing permissions, when present, are stored locally before the backend
                // update is attempted.
                purchasePreconditionsUpdateDto.marketingPermissions?.let {
                    accountPreferences.setMarketingPermissions(it)
                }
                mobservRepository.updatePurchasePreconditions(purchasePreconditionsUpdateDto)
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
                return@withContext
            }
            setPurchaseState(PurchaseState.Idle)
        }
    }

    /**
     * Chooses a payment method when Confirmed is reached without one, as with auto-confirmation.
     * It continues to VerifiedPaymentMethod or asks the view to show the payment dialog.
     */
    private suspend fun loadPaymentMethodInfo() {
        withContext(Dispatchers.IO) {
            purchaseState.move(PurchaseState.Confirmed::class)
            try {
                val traveler = travelersDbTable.getTraveler()
                // This lookup uses the traveler's card aliases, while
                // fetchPaymentMethodsToShowDialog uses the payment identifiers.
                val paymentMethodsDto = mobservRepository.getPaymentMethods(false, traveler.cardAliases)

                // A B2B default leaves the selection empty and so opens the dialog. A missing
                // default throws, and the exception is caught below and passed to handleException.
                when (val paymentMethodInfo = accountPreferences.getDefaultPaymentMethodInfo()) {
                    is PaymentMethodInfo.B2B -> selectedPaymentMethod.value = null
                    is PaymentMethodInfo.B2C -> {
                        val alias = paymentMethodInfo.alias
                        var paymentMethod = paymentMethodsDto.paymentMethods.firstOrNull { it.alias == alias }
                        // fall back to the only available payment method
                        if (paymentMethod == null &&
                            paymentMethodsDto.paymentMethods.size == 1 &&
                            paymentMethodsDto.b2bPaymentMethods.isEmpty()
                        ) {
                            // Example: the default alias matches none of the fetched methods,
                            // there is exactly one B2C method and no B2B method, so that single
                            // method is used.
                            paymentMethod = paymentMethodsDto.paymentMethods.first()
                        }
                        selectedPaymentMethod.value = paymentMethod?.let { SelectedPaymentMethod.B2C(it) }
                    }
                    null -> error("not allowed to have no default paymentMethod in loadPaymentMethodInfo")
                }

                if (selectedPaymentMethod.value != null) {
                    setPurchaseState(PurchaseState.VerifiedPaymentMethod)
                } else {
                    paymentDialogRequest.emit(Unit)
                }
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = false)
            }
        }
    }

    /**
     * Prebooks all offers with their accommodation preferences. Logged-in users use their account;
     * guests need guestEmail, and requireNotNull throws without it. Failures go to the screen
     * state instead of a dialog unless the error is shown as a dialog.
     */
    private suspend fun prebookOffer() {
        withContext(Dispatchers.IO) {
            try {
                // Resets to Empty first, so a repeated prebooking drops the previous result and
                // canCheckout turns false until it finishes.
                prebooked.value = Resource.Empty
                // @formatter:off
                val accommodationPreferenceDtos = reservationData.map { InternationalPrebookingAccommodationPreferenceDto(it.offerReference, it.accommodation, it.preference) }
                val prebookingResultDto = if (useDirectPayment) {
                    mobservRepository.prebookInternational(purchaseSessionId, purchaseTokens, accommodationPreferenceDtos)
                } else {
                    mobservRepository.prebookInternationalAsGuest(purchaseSessionId, purchaseTokens, accommodationPreferenceDtos, requireNotNull(guestEmail))
                }
                // @formatter:on

                val result = IpvCheckoutPrebooked.from(prebookingResultDto)
                prebooked.value = Resource.Success(result)

                // Only logged-in users can skip the Prebooked stop; when wouldAutoConfirm holds,
                // the purchase proceeds without user confirmation.
                if (useDirectPayment && wouldAutoConfirm(result)) {
                    setPurchaseState(PurchaseState.Confirmed)
                } else {
                    setPurchaseState(PurchaseState.Prebooked)
                }
            } catch (exception: Exception) {
                handleException(exception, showErrorInViewState = true)
            }
        }
    }

    // small amounts without notifications are confirmed with the default payment method
    private fun wouldAutoConfirm(result: IpvCheckoutPrebooked): Boolean {
        // Example: price 39.90, no notification, reservation fully reserved or absent, quick buy
        // on and a stored default method gives true. A price of 40.01 or an attached notification
        // gives false.
        val price = result.priceModel.price
        val hasNoNotification = result.notification == null &&
            (result.reservationGroup?.isFullyReserved ?: true)
        return price <= BigDecimal(40.0) &&
            hasNoNotification &&
            isQuickBuyEnabled() &&
            accountPreferences.getDefaultPaymentMethodInfo() != null
    }

    /**
     * Maps any failure in the flow to a reaction. Checks run in order: session expiry, consumable
     * error body, failed precondition, screen-state error, and finally the error event.
     */
    private fun handleException(exception: Exception, showErrorInViewState: Boolean = false) {
        // Coroutine cancellation is rethrown so that cancelling a scope is not reported to the
        // user.
        if (exception is CancellationException) {
            throw exception
        }
        val userFacingException = UserFacingException.from(exception)
        crashlytics.log(
            "PurchaseProcess: exception ${exception.javaClass.simpleName}: ${userFacingException.localizedMessage}",
        )
        // Session expiry drops the tracker back to Idle by direct assignment and emits a null
        // purchase result.
        if (userFacingException.isSessionExpired) {
            purchaseState.value = PurchaseState.Idle
            purchaseResultEvent.emit(null)
        } else if (userFacingException.isConsumable) {
            // Consumable errors are emitted from a separate coroutine instead of inline.
            handleConsumableError(userFacingException.originalException as ConsumableErrorBodyHttpException)
        } else if (userFacingException.isPreconditionFailed) {
            // Goes through setPurchaseState, so loadPurchasePreconditions starts right away.
            setPurchaseState(PurchaseState.FailedPreconditions)
        } else if (showErrorInViewState && !userFacingException.isShownAsDialog) {
            // Only prebookOffer passes true, so only prebooking errors that are not dialogs end up
            // in the prebooked resource.
            prebooked.value = Resource.Error(userFacingException)
        } else {
            // Payment failures return the state to Prebooked so that the user can confirm again;
            // every other error leaves the state unchanged.
            if (userFacingException.isPaymentFailure) {
                purchaseState.value = PurchaseState.Prebooked
            }
            errorEvent.emit(userFacingException)
        }
    }

    /**
     * Emits the error event from a new IO coroutine in viewModelScope.
     */
    private fun handleConsumableError(consumableErrorBodyHttpException: ConsumableErrorBodyHttpException) {
        viewModelScope.launch(Dispatchers.IO) {
            errorEvent.emit(UserFacingException.from(consumableErrorBodyHttpException))
        }
    }

    /**
     * Resets to Confirmed and sets the duplicate flag. The next resume reaches authorizePurchase
     * again, which sends the flag with the logged-in authorization request.
     */
    fun resumePurchaseAllowingDuplicateTickets() {
        crashlytics.log("PurchaseProcess: resumePurchaseAllowingDuplicateTickets()")
        purchaseState.reset(PurchaseState.Confirmed)
        allowDuplicateTickets = true
        resumePurchase()
    }

    /**
     * Same as the duplicate case but for a departure in the past; this flag is also sent in the
     * guest request.
     */
    fun resumePurchaseAllowingTicketsInPast() {
        crashlytics.log("PurchaseProcess: resumePurchaseAllowingTicketsInPast()")
        purchaseState.reset(PurchaseState.Confirmed)
        allowPurchaseAfterDeparture = true
        resumePurchase()
    }

    /**
     * Direct assignment without a resume, so nothing runs until the view confirms again.
     */
    fun resetToPrebooked() {
        purchaseState.value = PurchaseState.Prebooked
    }

    /**
     * Snapshot of the checkout written when the registry saves state. The prebooked data is
     * written only when the resource is Success, and the timestamp is used only for the restore
     * log.
     */
    private fun saveState(): Bundle {
        crashlytics.log("PurchaseProcess: saving state at ${purchaseState.name} in #$sessionTag")
        return bundleOf(
            KEY_PURCHASE_STATE to purchaseState.value,
            KEY_SELECTED_PAYMENT_METHOD to selectedPaymentMethod.value,
            KEY_PREBOOKED_DATA to prebooked.value.getOrNull(),
            KEY_PURCHASE_SAVE_TIME to System.currentTimeMillis(),
            KEY_ALLOW_DUPLICATE_TICKETS to allowDuplicateTickets,
            KEY_PURCHASE_AFTER_DEPARTURE_APPROVED to allowPurchaseAfterDeparture,
        )
    }

    /**
     * Throws unless prebooking has succeeded.
     */
    fun getPriceModel(): PriceModel =
        requireNotNull(prebookedFlow.value.getOrNull()).priceModel

    fun getCheckoutState(): Flow<CheckoutState.Data> = checkoutState.value

    fun isBiometricAuthEnabled(): Boolean = accountPreferences.isBiometricAuthEnabled()

    fun isQuickBuyEnabled(): Boolean = accountPreferences.isQuickBuyEnabled()

    fun getPreconditions(): Flow<PurchasePreconditionsDto> = preconditions

    fun getPurchaseResultFlow(): Flow<IpvPurchaseResponseDto> = purchaseResponseFlow
    fun getErrors(): Flow<UserFacingException> = errors
    fun getPurchaseResult(): Flow<IpvPurchaseResultData?> = purchaseResult
    fun getRestartRequests(): Flow<Unit> = restartRequests
    fun getPaymentDialogRequests(): Flow<Unit> = paymentDialogRequests

    /**
     * Clears any pending card payment result so it is not handled by a later checkout.
     */
    override fun onCleared() {
        super.onCleared()
        CardPaymentProcess.clear()
    }

    /**
     * Flow of whether checkout can proceed, true once prebooking has succeeded.
     */
    fun getCanCheckout(): Flow<Boolean> = canCheckout
    fun getPaymentMethods(): Flow<PaymentMethodsEvent> = paymentMethods

    fun getPaymentDialogVisible(): StateFlow<Boolean> = paymentDialogVisible

    /**
     * Creates the view model with its dependencies and the SavedStateHandle supplied by
     * StatefulViewModelFactory for the given registry owner.
     */
    class Factory(
        private val travelersDbTable: TravelersDbTable,
        private val ticketManager: TicketManager,
        private val mobservRepository: MobservRepository,
        private val accountPreferences: AccountPreferences,
        private val purchaseSessionId: String,
        private val purchaseTokens: List<String>,
        private val reservationData: List<IpvReservationData>,
        private val guestEmail: String?,
        savedStateRegistryOwner: SavedStateRegistryOwner,
    ) : StatefulViewModelFactory<IpvCheckoutViewModel>(savedStateRegistryOwner) {
        override fun createViewModel(savedStateHandle: SavedStateHandle): IpvCheckoutViewModel {
            return IpvCheckoutViewModel(
                travelersDbTable = travelersDbTable,
                ticketManager = ticketManager,
                mobservRepository = mobservRepository,
                accountPreferences = accountPreferences,
                purchaseSessionId = purchaseSessionId,
                purchaseTokens = purchaseTokens,
                reservationData = reservationData,
                guestEmail = guestEmail,
                savedStateHandle = savedStateHandle,
            )
        }
    }
}
