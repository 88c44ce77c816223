/*
 * Runs a guest ticket purchase as a saved, resumable state machine: Idle, Started, Confirmed,
 * optionally Authorized, then DatatransCompleted. startPurchase stores the offer data and enters
 * Started. The payment-method screen then leads to selectPaymentMethod, which sets Confirmed. From
 * there each step ends in applyPurchaseState, which checks the move, stores the new state and
 * calls resumePurchase, and resumePurchase dispatches on the state it finds, so the steps chain
 * until the ticket is charged and booked. The state and purchaseData are written into the
 * SavedStateHandle and read back in init, so a recreated process can carry on from the last stored
 * state. Failures go out on errors and the finished purchase on results.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import ch.datatrans.payment.paymentmethods.Card
import com.cyletec.ApiClient as MobservRepository
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections
import com.cyletec.ApiClientFactory
import ch.sbb.mobile.android.vnext.common.dto.ticketing.GuestPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.exceptions.PaymentProcessUserFacingException
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.CreditCardInformation
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletec.TicketConfigRepository as TripsDbTable
import events.SingleEvent
import com.cyletec.orZero
import com.cyletec.hasGooglePay
import com.cyletec.BundleUtils
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import payment.PaymentProcessor
import com.cyletec.Analytics as AppPreferences
import com.cyletec.PaymentRequest as SavedTripManager
import com.cyletec.AccountTicketRepository as TicketManager
import com.cyletec.Tracker as AtInternetTracker
import viewmodel.SavedStateViewModelFactoryBase
import com.cyletec.BaseState
import com.cyletec.PurchaseProcess as PurchaseStateHolder
import com.cyletec.PurchaseArguments as PurchaseData
import com.cyletec.ViewModelBase as TicketingViewModel

/**
 * Takes its saved state from the SavedStateHandle that Factory passes in, and hands the shared
 * repositories to the TicketingViewModel base.
 */
class GuestPurchaseProcessViewModel(
    private val mobservRepository: MobservRepository,
    private val ticketManager: TicketManager,
    tripsDbTable: TripsDbTable,
    savedTripManager: SavedTripManager,
    private val appPreferences: AppPreferences,
    atiTrackingHelper: AtInternetTracker,
    savedStateHandle: SavedStateHandle
) : TicketingViewModel(ticketManager, tripsDbTable, savedTripManager, appPreferences, atiTrackingHelper) {

    /**
     * Holds everything gathered along the purchase (offer, guest data, payment choice) and is
     * saved and restored together with the state.
     */
    @JvmField internal val purchaseData = PurchaseData()

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Lazily derived from this instance's hashCode in hex and handed to the state holder together
     * with crashlytics.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val modelId: String by lazy { hashCode().toHexString() }
    /**
     * Transition table keyed by state class: Idle to Started, Started to Confirmed, Confirmed to
     * Authorized or straight to DatatransCompleted, Authorized to DatatransCompleted, and nothing
     * after DatatransCompleted. applyPurchaseState calls checkSuccessor before every move it
     * makes.
     */
    private val purchaseStateHolder = PurchaseStateHolder(
        PurchaseState.Idle,
        mapOf(
            PurchaseState.Idle::class to setOf(
                PurchaseState.Started::class
            ),
            PurchaseState.Started::class to setOf(
                PurchaseState.Confirmed::class
            ),
            PurchaseState.Confirmed::class to setOf(
                PurchaseState.Authorized::class,
                PurchaseState.DatatransCompleted::class
            ),
            PurchaseState.Authorized::class to setOf(
                PurchaseState.DatatransCompleted::class
            ),
            PurchaseState.DatatransCompleted::class to emptySet()
        ),
        modelId,
        crashlytics
    )

    /**
     * Exposes the same holder instance publicly, so outside code sees and can set the very state
     * the steps dispatch on.
     */
    @JvmField
    val purchaseState: PurchaseStateHolder = purchaseStateHolder

    /**
     * Written directly by callers; biometricAuthOption is only a read-only view of it.
     */
    @JvmField
    val biometricAuthEnabled = MutableStateFlow(false)

    @JvmField
    val biometricAuthOption: StateFlow<Boolean> = biometricAuthEnabled.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Posted by continueToPaymentMethodSelection once the payment methods are loaded.
     */
    private val mutablePaymentMethodSelectionEvent = SingleEvent<Unit>(postSticky = true)
    val paymentMethodSelectionEvent = mutablePaymentMethodSelectionEvent.asFlow()

    /**
     * True from the start of authorization until the purchase is booked, fails or is cancelled;
     * the flag spans several steps and threads.
     */
    private val mutableProcessing = MutableStateFlow(false)
    val processing: StateFlow<Boolean> = mutableProcessing.asStateFlow()

    /**
     * Receives every error routed through handleError as an AppError.
     */
    private val mutableErrors = SingleEvent<com.cyletec.AppError>(postSticky = true)
    val errors = mutableErrors.asFlow()

    /**
     * Receives the finalized purchase from chargeBookAndPrint; navigationEventsFlow is this same
     * flow.
     */
    private val mutableResult = SingleEvent<PurchaseResultData>(postSticky = true)
    val results = mutableResult.asFlow()

    @JvmField
    val errorEventsFlow = errors

    @JvmField
    val navigationEventsFlow = results

    init {
        // The bundle exists only if saveState ran for an earlier instance; both keys must match
        // the ones used in saveState.
        val savedState = savedStateHandle.get<Bundle>(SAVED_STATE_KEY)
        if (savedState != null) {
            purchaseData.restore(BundleUtils.requireBundle(KEY_PURCHASE_DATA, savedState))
            // The class-typed getParcelable overload exists from API 33, and the untyped one is
            // deprecated there.
            val restoredState = if (Build.VERSION.SDK_INT >= 33) {
                savedState.getParcelable(KEY_PURCHASE_STATE, PurchaseState::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedState.getParcelable<PurchaseState>(KEY_PURCHASE_STATE)
            }
            // A saved bundle without a state makes requireNotNull throw, so restored data never
            // runs with a default Idle state.
            purchaseStateHolder.value = requireNotNull(restoredState)
        }
        // Registered after the restore, so each later save rebuilds the bundle from the current
        // state and purchaseData.
        savedStateHandle.setSavedStateProvider(SAVED_STATE_KEY) { saveState(this) }
        // continue a purchase that was already started before the state was restored
        val value = purchaseStateHolder.value
        // Resumes when the state is Started or the holder's isReachable check with Started returns
        // true; for Started itself resumePurchase returns at once, so that case only waits for a
        // payment method.
        if (value::class == PurchaseState.Started::class ||
            purchaseStateHolder.isReachable(PurchaseState.Started::class, value::class, emptySet())
        ) {
            resumePurchase()
        }
    }

    /**
     * Built from the list filled in by loadGuestPaymentMethods, with an empty second list.
     */
    val allowedPaymentMethods: AllowedPaymentMethodsPerRole
        get() = AllowedPaymentMethodsPerRole(purchaseData.registrationInfo.paymentMethods, emptyList())

    val price: PriceDto
        get() = purchaseData.ticketVariant.price

    /**
     * The guest data is stored before anything else, because authorizePurchase later requires it
     * to be non-null. The selection event is posted only after the methods have loaded.
     */
    fun continueToPaymentMethodSelection(guestUserData: GuestUserData, context: Context): Job {
        return viewModelScope.launch {
            purchaseData.saveGuestUserData(guestUserData)
            loadGuestPaymentMethods(context)
            mutablePaymentMethodSelectionEvent.post(Unit)
        }
    }

    /**
     * Switches to Confirmed without the successor check. The resumePurchase call then sends
     * control into authorizePurchase.
     */
    fun selectPaymentMethod(paymentMethodType: PaymentMethodType, dtCard: Card? = null) {
        val currentState = purchaseStateHolder.value
        if (currentState::class != PurchaseState.Started::class) {
            purchaseStateHolder.isReachable(PurchaseState.Started::class, currentState::class, emptySet())
        }
        // A Datatrans card, when given, is converted into CreditCardInformation so it can travel
        // inside the parcelable state.
        purchaseStateHolder.value = PurchaseState.Confirmed(paymentMethodType, dtCard?.let { CreditCardInformation.fromCard(it) })
        resumePurchase()
    }

    fun resetPurchaseState() {
        // Sets Started directly without the successor check, and does not resume. Nothing runs
        // until selectPaymentMethod is called again.
        purchaseStateHolder.value = PurchaseState.Started
    }

    fun resumePurchase() {
        // Main.immediate runs the dispatch right away when already on the main thread. Idle fails
        // the launched coroutine with "nothing to resume", and Started waits for
        // selectPaymentMethod.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            when (val value = purchaseStateHolder.value) {
                is PurchaseState.Idle -> error("nothing to resume")
                is PurchaseState.Started -> return@launch
                is PurchaseState.Confirmed -> authorizePurchase(value.paymentMethodType, value.creditCardInformation)
                is PurchaseState.Authorized -> executePaymentProcess()
                is PurchaseState.DatatransCompleted -> chargeBookAndPrint(value.authorization, value.transactionId)
            }
        }
    }

    /**
     * updateState goes through applyPurchaseState, so it is checked and resumed like an internal
     * step; startPurchaseJob and confirm are plain aliases.
     */
    fun updateState(newState: PurchaseState) = applyPurchaseState(newState)

    fun startPurchaseJob() = resumePurchase()

    fun confirm(paymentMethodType: PaymentMethodType, card: Card?) = selectPaymentMethod(paymentMethodType, card)

    /**
     * Marks the purchase as needing confirmation, then resumes whatever state is current.
     */
    fun startGuestPurchase() {
        purchaseData.setRequiresConfirmation(true)
        resumePurchase()
    }

    @Suppress("LongParameterList")
    fun startPurchase(
        purchaseInfo: PurchaseInfo,
        ticketVariant: TicketVariantDto,
        travelGroup: TicketOfferTravelGroupDto,
        atiProcessId: String,
        purchaseSessionId: String,
        reference: PurchaseProcessReferenceData,
        travelClass: TravelClass,
        coupons: List<String>,
        fromSummation: Boolean
    ) {
        // Called with Idle first, so a second startPurchase on the same instance goes through that
        // check against the existing state.
        purchaseStateHolder.requireState(PurchaseState.Idle::class)
        // Read later: purchaseSessionId and ticketVariant.purchaseToken by authorizePurchase, and
        // purchaseSessionId again by chargeBookAndPrint.
        purchaseData.atiProcessId = atiProcessId
        purchaseData.purchaseSessionId = purchaseSessionId
        purchaseData.purchaseInfo = purchaseInfo
        purchaseData.ticketVariant = ticketVariant
        purchaseData.coupons = coupons
        purchaseData.fromSummation = fromSummation
        purchaseData.travelGroup = travelGroup
        purchaseData.referenceData = reference
        purchaseData.travelClass = travelClass
        // Only a Connection reference skips confirmation; every other reference kind sets it to
        // true.
        purchaseData.setRequiresConfirmation(reference !is PurchaseProcessReferenceData.Connection)
        // Entering Started triggers resumePurchase, which returns immediately, so the flow pauses
        // here for the guest's input.
        applyPurchaseState(PurchaseState.Started)
    }

    override fun onCleared() {
        super.onCleared()
        // PaymentProcessor is reset when the view model goes away, as it also is after each
        // handled payment result.
        PaymentProcessor.reset()
    }

    private suspend fun authorizePurchase(paymentMethodType: PaymentMethodType, creditCardInformation: CreditCardInformation?) {
        withContext(Dispatchers.IO) {
            // Runs on an IO thread. The requireNotNull calls below throw IllegalArgumentException
            // when the guest data or session id is missing, and the catch handles that like any
            // failed call.
            purchaseStateHolder.requireState(PurchaseState.Confirmed::class)
            purchaseData.paymentMethodType = paymentMethodType
            purchaseData.creditCardInformation = creditCardInformation
            // Left true on success, because the flow continues into the payment or charge step,
            // which clears it later.
            mutableProcessing.value = true
            try {
                // The guest's details and the selected offer's purchase token, as the standing
                // request takes them
                val guest = requireNotNull(purchaseData.guestUserData)
                val authorizationReq = GuestPaymentAuthorizationRequestDto(
                    purchaseData.requestValidFromNowWithoutDurationCheck,
                    guest.email,
                    requireNotNull(purchaseData.ticketVariant.purchaseToken),
                    requireNotNull(purchaseData.purchaseSessionId),
                    purchaseData.placeSelections?.filterIsInstance<NationalPlaceSelections>()?.map { it.toDto() },
                    guest.firstName,
                    guest.lastName,
                    guest.birthdate,
                    paymentMethodType,
                    purchaseData.requestValidFromNowTicket
                )
                // Creates a commerce client from the shared service factory for this one call.
                val authorization = ApiClientFactory.create<CommerceService>(MobservRepository.serviceFactory)
                    .postCommercePurchaseInitializeAndPreBookForGuest(authorizationReq)
                // compareTo ignores BigDecimal scale, so 0.00 also counts as zero, and a null
                // amount becomes zero through orZero. For example, 12.50 with
                // performAuthentication goes to Authorized and the payment screen. An amount of 0
                // goes straight to DatatransCompleted with no transaction id.
                if (authorization.totalAmount.orZero().compareTo(BigDecimal.ZERO) != 0 && authorization.performAuthentication) {
                    applyPurchaseState(PurchaseState.Authorized(creditCardInformation, authorization))
                } else {
                    applyPurchaseState(PurchaseState.DatatransCompleted(authorization, transactionId = null))
                }
            } catch (e: Exception) {
                handleError(e)
                mutableProcessing.value = false
            }
        }
    }

    /**
     * Last step: charges and books with the booking token from authorization. transactionId is
     * null when the payment step was skipped.
     */
    private suspend fun chargeBookAndPrint(paymentMethod: PaymentMethodAuthorizationDto, transactionId: String?) {
        withContext(Dispatchers.IO) {
            purchaseStateHolder.requireState(PurchaseState.DatatransCompleted::class)
            try {
                val purchaseConfirmation = ApiClientFactory.create<CommerceService>(MobservRepository.serviceFactory)
                    .postCommercePurchaseChargeBookAndPrintForGuest(
                        TicketPurchaseDto(
                            purchaseSessionId = requireNotNull(purchaseData.purchaseSessionId),
                            bookingToken = paymentMethod.bookingToken,
                            datatransTransactionId = transactionId
                        ),
                        true
                    )
                // The finalize step the purchase processes share (saving the connection as my trip
                // has no standing step in this version).
                val purchaseResult = ticketManager.finalizePurchase(purchaseConfirmation, appPreferences) ?: throw Exception("Ticket not saved")

                // The flag is cleared before the result is posted, so observers never see a result
                // while processing is still true.
                mutableProcessing.value = false
                mutableResult.post(purchaseResult)
            } catch (e: Exception) {
                handleError(e)
                mutableProcessing.value = false
            }
        }
    }

    /**
     * The single checked way to move forward. Because it resumes after storing the state, each
     * step starts the next one.
     */
    private fun applyPurchaseState(newState: PurchaseState) {
        purchaseStateHolder.checkSuccessor(newState)
        purchaseStateHolder.value = newState
        resumePurchase()
    }

    private suspend fun executePaymentProcess() {
        // Runs on the main thread, which PaymentProcessor is called from here.
        withContext(Dispatchers.Main.immediate) {
            // Returns the current state typed as Authorized, which gives access to its
            // authorization and card.
            val authorizedState = purchaseStateHolder.requireState(PurchaseState.Authorized::class)

            // Maps the processor outcome: Completed moves on with its transaction id, while Failed
            // and Cancelled only clear processing. A cancelled payment therefore leaves the state
            // at Authorized, and the next resumePurchase starts the payment again.
            val handleResult: (PaymentProcessor.Result) -> Unit = { result ->
                val newState = when (result) {
                    is PaymentProcessor.Result.Completed -> PurchaseState.DatatransCompleted(authorizedState.authorization, result.success.transactionId)
                    is PaymentProcessor.Result.Failed -> {
                        // Wraps the processor error so the same user-facing error handling applies
                        // as for backend failures.
                        handleError(PaymentProcessUserFacingException.fromException(result.error))
                        mutableProcessing.value = false
                        null
                    }
                    // do not apply a new state when the result is cancelled
                    PaymentProcessor.Result.Cancelled -> {
                        mutableProcessing.value = false
                        null
                    }
                }
                if (newState != null) {
                    applyPurchaseState(newState)
                }
                PaymentProcessor.reset()
            }

            // A result already held by PaymentProcessor is handled instead of starting a second
            // payment.
            val pendingResult = PaymentProcessor.pendingResult()
            if (pendingResult != null) {
                handleResult(pendingResult)
                return@withContext
            }

            // The mobileToken from authorization must be present. Google Pay is requested only
            // when the stored payment method is GOOGLE_PAY.
            PaymentProcessor.executePayment(
                onResult = handleResult,
                payInitReferenceId = requireNotNull(authorizedState.authorization.mobileToken),
                googlePay = purchaseData.paymentMethodType == PaymentMethodType.GOOGLE_PAY,
                dtCard = authorizedState.creditCardInformation?.card
            )
        }
    }

    private fun handleError(e: Exception) {
        // Rethrown so coroutine cancellation is not turned into a user-visible error; on the JVM
        // the coroutines CancellationException is this same class.
        if (e is CancellationException) throw e

        val userFacingException = UserFacingException.fromThrowable(e)
        // For errors that ask to restart payment, the state goes back to Confirmed with the stored
        // method and card, bypassing the successor check. No resume happens, so the retry waits
        // for the next resumePurchase.
        if (userFacingException.isRestartPaymentProcess()) {
            purchaseStateHolder.value = PurchaseState.Confirmed(
                paymentMethodType = requireNotNull(purchaseData.paymentMethodType),
                creditCardInformation = purchaseData.creditCardInformation
            )
        }
        // The offer's errors collector (StopListCollector kind 5) reads the app's AppError, as the
        // ticket purchase sends it.
        mutableErrors.post(com.cyletec.AppError.fromThrowable(e))
    }

    /**
     * Parcelable so the current state can be put into the saved-state bundle as is.
     */
    sealed class PurchaseState : BaseState(), Parcelable {

        @Parcelize
        object Idle : PurchaseState()

        @Parcelize
        object Started : PurchaseState()

        @Parcelize
        class Confirmed(
            val paymentMethodType: PaymentMethodType,
            val creditCardInformation: CreditCardInformation?
        ) : PurchaseState()

        /**
         * Carries the backend authorization into executePaymentProcess, where its mobileToken
         * starts the payment.
         */
        @Parcelize
        class Authorized(
            val creditCardInformation: CreditCardInformation?,
            val authorization: PaymentMethodAuthorizationDto
        ) : PurchaseState()

        /**
         * Terminal state; resumePurchase maps it to chargeBookAndPrint, which requires it.
         */
        @Parcelize
        class DatatransCompleted(
            val authorization: PaymentMethodAuthorizationDto,
            val transactionId: String?
        ) : PurchaseState()
    }

    /**
     * Builds the guest's payment methods locally: six fixed types, plus Google Pay when
     * hasGooglePay reports it for this context. The loading flag brackets the work.
     */
    private suspend fun loadGuestPaymentMethods(context: Context) {
        withContext(Dispatchers.IO) {
            mutableLoading.value = true
            purchaseData.registrationInfo = PaymentMethodRegistrationInfoDto(
                buildList {
                    addAll(
                        listOf(
                            PaymentMethodType.MASTER_CARD,
                            PaymentMethodType.VISA,
                            PaymentMethodType.AMERICAN_EXPRESS,
                            PaymentMethodType.DINERS,
                            PaymentMethodType.TWINT,
                            PaymentMethodType.POST_FINANCE_CARD
                        )
                    )
                    if (hasGooglePay(context)) {
                        add(PaymentMethodType.GOOGLE_PAY)
                    }
                }
            )
            mutableLoading.value = false
        }
    }

    companion object {
        private const val SAVED_STATE_KEY = "SAVED_STATE_GUEST_PAYMENT_PROCESS"
        private const val KEY_PURCHASE_STATE = "KEY_PURCHASE_STATE"
        private const val KEY_PURCHASE_DATA = "KEY_PURCHASE_DATA"

        /**
         * Lets outside code send an exception through the same handling as internal failures.
         */
        @JvmStatic
        fun handlePurchaseError(viewModel: GuestPurchaseProcessViewModel, err: Exception) = viewModel.handleError(err)

        /**
         * Bundles the current state and a snapshot of purchaseData under the keys that init reads
         * back.
         */
        private fun saveState(model: GuestPurchaseProcessViewModel): Bundle = bundleOf(
            KEY_PURCHASE_STATE to model.purchaseStateHolder.value,
            KEY_PURCHASE_DATA to model.purchaseData.snapshot()
        )
    }

    class Factory(
        private val mobservRepository: MobservRepository,
        private val ticketManager: TicketManager,
        private val tripsDbTable: TripsDbTable,
        private val savedTripManager: SavedTripManager,
        private val appPreferences: AppPreferences,
        private val atiTrackingHelper: AtInternetTracker,
        savedStateRegistryOwner: SavedStateRegistryOwner
    ) : SavedStateViewModelFactoryBase<GuestPurchaseProcessViewModel>(savedStateRegistryOwner) {

        /**
         * Receives the SavedStateHandle from the factory base class and builds the view model with
         * the stored dependencies.
         */
        override fun create(savedStateHandle: SavedStateHandle): GuestPurchaseProcessViewModel {
            return GuestPurchaseProcessViewModel(
                mobservRepository,
                ticketManager,
                tripsDbTable,
                savedTripManager,
                appPreferences,
                atiTrackingHelper,
                savedStateHandle
            )
        }
    }
}
