/*
 * Drives a logged-in park-and-rail purchase as a state machine of PurchaseState steps. start
 * prebooks the parking, confirmPurchase leads to biometric authentication or Confirmed, and
 * startPaymentTransaction authorizes the payment. pay runs the payment transaction,
 * chargeBookAndPrint books and finalizePurchase stores the result. setPurchaseState checks each
 * move against the table built in init, then handleCurrentState launches the step of the new
 * state, so steps chain until one waits for the UI through an event channel. The offer state holds
 * the data the steps share and is saved to and restored from the SavedStateHandle together with
 * the current state. reportError maps backend error actions to state changes or error events.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory
import java.time.Duration
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import com.cyletec.BaseState as BasePurchaseState
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.DuplicateTicketsErrorHandler
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData
import com.cyletec.PaymentLauncher
import com.cyletec.PaymentTransactionFailure
import com.cyletec.SuccessResult
import com.cyletec.orZero
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.Cache as AppPreferences
import com.cyletec.BackendErrorWrapper
import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.BundleUtils as BundleReader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletec.EventChannel
import com.cyletec.AccountTicketRepository as LocationProvider
import com.cyletec.ParkAndRailOfferState
import com.cyletec.PurchaseProcess
import com.cyletec.SelectedPlacesNotAvailableState
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.Analytics as UserInfoManager
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.finalizePurchase
import com.cyletec.ViewModelBase
import java.math.BigDecimal
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * locationProvider runs the shared finalization and the duplicate-ticket lookup, and
 * appPreferences stores the quick-buy and biometric choices. savedStateHandle carries the process
 * across recreation and is used only in init.
 */
class ParkAndRailLoggedInPurchaseProcessViewModel(
    private val backendServiceClient: BackendServiceClient,
    private val locationProvider: LocationProvider,
    private val appPreferences: AppPreferences,
    private val userInfoManager: UserInfoManager,
    savedStateHandle: SavedStateHandle
) : ViewModelBase(locationProvider, userInfoManager) {

    /**
     * Holds the data the steps read and write, such as the offer, session id, prebook response,
     * selected method and 3-D Secure flag. This object's fields are what the saved-state bundle
     * stores.
     */
    private val offerState = ParkAndRailOfferState()
    /** The purchase data of this process, as the payment screens read it (purchaseInfo). */
    val purchase: ParkAndRailOfferState get() = offerState
    /**
     * Each log call adds a line to the Crashlytics custom log, which is attached to crash reports.
     */
    private val logger = FirebaseCrashlytics.getInstance()
    /**
     * This is the hex form of this object's hashCode, appended to every log line so the lines of
     * one process can be told apart. It is lazy, so it is computed at the first log call, which
     * happens inside init.
     */
    private val processId: String by lazy { Integer.toHexString(hashCode()) }
    /**
     * Holds the current PurchaseState and checks moves against the transition table from init. It
     * also acts as the flow of states that isLoading and isPurchaseButtonEnabled are derived from.
     */
    val stateMachine: PurchaseProcess
    val isLoading: StateFlow<Boolean>
    val canProceed: StateFlow<Boolean>
    val selectedPaymentMethod: StateFlow<SelectedPaymentMethod?>
    val hasPaymentMethod: Flow<Boolean>
    /**
     * Each private EventChannel feeds its public flow through receiveAsFlow. An event therefore
     * goes to one collector and is not replayed to later ones.
     */
    private val _showNoPaymentMethod: EventChannel<Unit>
    val showNoPaymentMethod: Flow<Unit>
    private val _startBiometricAuthentication: EventChannel<Unit>
    val startBiometricAuthentication: Flow<Unit>
    private val _startPayment: EventChannel<Unit>
    val startPayment: Flow<Unit>
    private val _errors: EventChannel<Any>
    val errors: Flow<Any>
    val isPurchaseButtonEnabled: Flow<Boolean>
    /**
     * Unlike the other events, this one is shared with shareIn, so several collectors can see it,
     * with no replay. null is the value reportError sends.
     */
    private val _purchaseSessionTimedOut: EventChannel<Unit?>
    val purchaseSessionTimedOut: SharedFlow<Unit?>

    /**
     * The order in init matters. The state machine must exist before the flows derived from it,
     * and the state is restored from the bundle before the provider is registered and before the
     * current step resumes. The table gives the main path Idle, Prebooked, optionally
     * BiometricAuthentication, then Confirmed, Authorized, DatatransCompleted, FinalizePurchase
     * and PurchaseCompleted, which has no successor. The terms path is FailedPreconditions,
     * AcceptedTerms, then Idle.
     */
    init {
        // Allowed transitions of the purchase process, by state
        stateMachine =
            PurchaseProcess(
                PurchaseState.Idle,
                mapOf(
                    PurchaseState.Idle::class to setOf(
                        PurchaseState.Prebooked::class,
                        PurchaseState.FailedPreconditions::class
                    ),
                    PurchaseState.FailedPreconditions::class to setOf(
                        PurchaseState.AcceptedTerms::class
                    ),
                    PurchaseState.AcceptedTerms::class to setOf(
                        PurchaseState.Idle::class
                    ),
                    PurchaseState.Prebooked::class to setOf(
                        PurchaseState.BiometricAuthentication::class,
                        PurchaseState.Confirmed::class,
                    ),
                    PurchaseState.BiometricAuthentication::class to setOf(
                        PurchaseState.Confirmed::class,
                        PurchaseState.Prebooked::class
                    ),
                    PurchaseState.Confirmed::class to setOf(
                        PurchaseState.Authorized::class,
                        PurchaseState.FailedPreconditions::class
                    ),
                    PurchaseState.Authorized::class to setOf(
                        PurchaseState.DatatransCompleted::class
                    ),
                    PurchaseState.DatatransCompleted::class to setOf(
                        PurchaseState.FinalizePurchase::class
                    ),
                    PurchaseState.FinalizePurchase::class to setOf(
                        PurchaseState.PurchaseCompleted::class
                    ),
                    PurchaseState.PurchaseCompleted::class to emptySet()
                ),
                processId,
                logger,
            )
        // True from Confirmed through FinalizePurchase, the states whose steps do network or
        // payment work. Eagerly starts collecting at once, so the false start value is soon
        // replaced by the current state's value.
        isLoading = stateMachine
            .map { state ->
                state is PurchaseState.Confirmed ||
                    state is PurchaseState.Authorized ||
                    state is PurchaseState.DatatransCompleted ||
                    state is PurchaseState.FinalizePurchase
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // canProceed is the inverse of isLoading. Its own start value is false until the first
        // mapped value arrives.
        canProceed = isLoading
            .map { !it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        selectedPaymentMethod = offerState.selectedPaymentMethod.asStateFlow()
        // Becomes true once a method is selected, for example after a restore that had
        // KEY_PAYMENT_METHOD set.
        hasPaymentMethod = selectedPaymentMethod.map { it != null }
        _showNoPaymentMethod = EventChannel(true)
        showNoPaymentMethod = _showNoPaymentMethod.channel.receiveAsFlow()
        _startBiometricAuthentication = EventChannel(true)
        startBiometricAuthentication = _startBiometricAuthentication.channel.receiveAsFlow()
        _startPayment = EventChannel(true)
        startPayment = _startPayment.channel.receiveAsFlow()
        _errors = EventChannel(true)
        errors = _errors.channel.receiveAsFlow()
        // The button is on only in Prebooked, with a method chosen and nothing loading.
        // distinctUntilChanged drops repeated values, so selecting a method while Prebooked emits
        // a single change from false to true.
        isPurchaseButtonEnabled = combine(
            stateMachine,
            selectedPaymentMethod,
            isLoading
        ) { state, paymentMethod, loading ->
            state is PurchaseState.Prebooked && paymentMethod != null && !loading
        }.distinctUntilChanged()
        _purchaseSessionTimedOut = EventChannel(true)
        // WhileSubscribed with a zero stop timeout stops collecting the channel as soon as the
        // last subscriber leaves. With replay 0, late subscribers get only new events.
        purchaseSessionTimedOut = _purchaseSessionTimedOut.channel.receiveAsFlow().shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
            0
        )
        log("init LoggedInPurchaseProcess")
        // Restores a process that was recreated. The nested purchase bundle fills offerState field
        // by field, under the same keys the saved-state provider below writes.
        savedStateHandle.get<Bundle>("SAVED_STATE_LOGGEDIN_PAYMENT_PROCESS")?.let { bundle ->
            BundleReader.requireBundle("KEY_PURCHASE_DATA", bundle).run {
                offerState.selectedPaymentMethod.value =
                    BundleCompat.getParcelable(
                        this,
                        "KEY_PAYMENT_METHOD",
                        SelectedPaymentMethod::class.java
                    )
                offerState.offer =
                    BundleCompat.getParcelable(this, "KEY_OFFER", ParkingFacilityDto::class.java)
                offerState.purchaseInfo =
                    BundleCompat.getParcelable(this, "KEY_PURCHASE_INFO", PurchaseInfo::class.java)
                offerState.originalOfferProcessId = getString("KEY_ORIGINAL_OFFER_PROCESS_ID")
                offerState.purchaseSessionId = getString("KEY_PURCHASE_SESSION_ID")
                offerState.allowDuplicateTickets = getBoolean("KEY_ALLOW_DUPLICATE_TICKETS")
                // A missing list becomes empty, so coupons is not left null.
                offerState.coupons = getStringArrayList("KEY_COUPONS") ?: emptyList()
                offerState.prebookResponse = BundleCompat.getParcelable(
                    this,
                    "KEY_PREBOOK_RESPONSE",
                    PrebookParkingResponseDto::class.java
                )
                offerState.enforce3dSecure = getBoolean("KEY_ENFORCE_3D_SECURE")
            }
            // setState is used so that no transition check runs and no step is launched here;
            // resuming happens at the end of init. checkNotNull fails init when the bundle has no
            // stored state.
            stateMachine.setState(
                checkNotNull(
                    BundleCompat.getParcelable(
                        bundle,
                        "KEY_PURCHASE_STATE",
                        PurchaseState::class.java
                    )
                )
            )
            // The save time is stored only for this log line.
            log(
                "restoring state at ${stateMachine.stateName()} from ${
                    Instant.ofEpochMilli(
                        bundle.getLong("KEY_PURCHASE_SAVE_TIME")
                    )
                }"
            )
        }
        // Android calls this provider when the state is saved. It writes the purchase data, state
        // and time only in Prebooked or when canReach accepts the current state relative to
        // Prebooked. Otherwise it returns an empty bundle.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_LOGGEDIN_PAYMENT_PROCESS") {
            Bundle().apply {
                val currentState = stateMachine.value
                if (currentState.javaClass == PurchaseState.Prebooked::class.java ||
                    stateMachine.canReach(
                        PurchaseState.Prebooked::class,
                        currentState::class,
                        emptySet()
                    )
                ) {
                    putBundle("KEY_PURCHASE_DATA", Bundle().apply {
                        putParcelable(
                            "KEY_PAYMENT_METHOD",
                            offerState.selectedPaymentMethod.value
                        )
                        putParcelable("KEY_OFFER", offerState.offer)
                        putParcelable("KEY_PURCHASE_INFO", offerState.purchaseInfo)
                        putString("KEY_ORIGINAL_OFFER_PROCESS_ID", offerState.originalOfferProcessId)
                        putString("KEY_PURCHASE_SESSION_ID", offerState.purchaseSessionId)
                        putBoolean(
                            "KEY_ALLOW_DUPLICATE_TICKETS",
                            offerState.allowDuplicateTickets
                        )
                        // The list is copied because putStringArrayList takes an ArrayList.
                        putStringArrayList("KEY_COUPONS", ArrayList(offerState.coupons))
                        putParcelable(
                            "KEY_PREBOOK_RESPONSE",
                            offerState.prebookResponse
                        )
                        putBoolean("KEY_ENFORCE_3D_SECURE", offerState.enforce3dSecure)
                    })
                    // The state is saved next to the data, so the restore puts the machine back in
                    // the same step.
                    putParcelable(
                        "KEY_PURCHASE_STATE",
                        currentState as PurchaseState
                    )
                    putLong(
                        "KEY_PURCHASE_SAVE_TIME",
                        Instant.now().toEpochMilli()
                    )
                }
            }
        }
        // A restored process that is already prebooked continues where it stopped
        val currentState = stateMachine.value
        if (currentState.javaClass == PurchaseState.Prebooked::class.java ||
            stateMachine.canReach(
                PurchaseState.Prebooked::class,
                currentState::class,
                emptySet()
            )
        ) {
            // Running the step of a restored state sends its event again. For example, a restored
            // Confirmed emits startPayment again, and the UI answers it with
            // startPaymentTransaction.
            handleCurrentState()
        }
    }

    suspend fun finalizePurchase(dto: PurchaseResponseDto) {
        // Only valid in FinalizePurchase (the charge step moves there with the response), as the
        // logged-in ticket purchase checks it; out of order it fails before anything is stored.
        stateMachine.requireState(PurchaseState.FinalizePurchase::class)
        // The finalize step the purchase processes share (it stores on the IO dispatcher).
        val purchaseResultData: PurchaseResultData? = locationProvider.finalizePurchase(dto, userInfoManager)
        // A null result is reported as the generic user-facing error instead of reaching
        // PurchaseCompleted.
        if (purchaseResultData != null) {
            setPurchaseState(PurchaseState.PurchaseCompleted(purchaseResultData))
        } else {
            reportError(UserFacingException.generic())
        }
    }

    /** The quick-buy and biometric choices of the confirmation sheet (ConfirmPurchaseClickListener's purchaseOptions). */
    val purchaseOptions: AppPreferences get() = appPreferences

    /**
     * Starts the purchase from Idle: the parking is prebooked with the offer's facility, time
     * range, price (sent in CHF) and number plate, and the process moves on to Prebooked, as the
     * out-of-set PrebookParkingContinuation does. A failure goes through reportError, which moves
     * to FailedPreconditions when the terms must be accepted first.
     */
    fun start() {
        log("start()")
        // The check runs before launching, so a failing check reaches the caller and not
        // reportError.
        stateMachine.requireState(PurchaseState.Idle::class)
        // With Main.immediate, a call made on the main thread runs at once up to the first
        // suspension, the IO switch.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            try {
                // Missing offer fields throw inside the try and are reported through reportError,
                // and the state stays Idle.
                val timeRange = requireNotNull(offerState.timeRangePricing)
                val request = PrebookParkingRequestDto.LoggedIn(
                    requireNotNull(offerState.purchaseSessionId),
                    requireNotNull(offerState.parkingFacility).parkingFacilityId,
                    timeRange.startTime.toString(),
                    // An ISO-8601 duration, e.g. 10:00 to 12:30 gives PT2H30M.
                    Duration.between(timeRange.startTime, timeRange.endTime).toString(),
                    PriceDto.PriceAmountDto(timeRange.price, "CHF"),
                    requireNotNull(offerState.numberPlate).numberPlate,
                )
                // The network call runs on IO, and the result comes back on the main thread.
                val response = withContext(Dispatchers.IO) {
                    ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).prebookParking(request)
                }
                // The response is stored before the state change because abortBiometricAuth,
                // reportError and the cancel path of pay rebuild Prebooked from it. The saved
                // bundle also includes it.
                offerState.prebookResponse = response
                setPurchaseState(PurchaseState.Prebooked(response))
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /**
     * The confirmation sheet's buy button. Both choices are stored first; a prebooked purchase
     * then goes to biometric authentication when that is enabled, else straight to Confirmed. In
     * any other state the click is only reported.
     */
    fun confirmPurchase(biometricAuthEnabled: Boolean, oneClick: Boolean) {
        log("confirmPurchase(quickBuyOptionSelected=$oneClick, biometricAuthOptionSelected=$biometricAuthEnabled)")
        // Idle, Confirmed and PurchaseCompleted are reported through failConfirmPurchase. Any
        // other state must be Prebooked, so, for example, a click while Authorized fails
        // requireState.
        when (stateMachine.value) {
            is PurchaseState.Idle, is PurchaseState.Confirmed, is PurchaseState.PurchaseCompleted ->
                stateMachine.failConfirmPurchase()

            else -> {
                stateMachine.requireState(PurchaseState.Prebooked::class)
                // Both choices are stored before the branch, so they persist even when the
                // biometric step is later aborted.
                appPreferences.setQuickBuyEnabled(oneClick)
                appPreferences.setBiometricAuthEnabled(biometricAuthEnabled)
                setPurchaseState(
                    if (appPreferences.isBiometricAuthEnabled()) {
                        PurchaseState.BiometricAuthentication
                    } else {
                        PurchaseState.Confirmed
                    }
                )
            }
        }
    }

    fun abortBiometricAuth() {
        log("abortBiometricAuth()")
        // Prebooked needs the stored prebook response, and checkNotNull throws when there is none.
        val prebookResponse = checkNotNull(offerState.prebookResponse)

        // setState skips the transition check and handleCurrentState. Returning to Prebooked
        // therefore sends no showNoPaymentMethod event, but it can turn the buy button on again.
        stateMachine.setState(PurchaseState.Prebooked(prebookResponse))
    }

    /**
     * Every checked move goes through here: the transition is verified against the init table, the
     * state is set and then its step is launched. For example, Prebooked to Authorized is not in
     * the table for Prebooked.
     */
    fun setPurchaseState(state: PurchaseState) {
        stateMachine.verifyTransition(state)
        stateMachine.setState(state)
        handleCurrentState()
    }

    /** A failed or cancelled Datatrans payment ends the purchase through the error handling below. */
    fun purchaseFailed(error: UserFacingException) = reportError(error)

    fun reportError(e: Exception) {
        // Coroutine cancellation is rethrown, so a cancelled step is not shown as a user error.
        if (e is CancellationException) {
            throw e
        }
        val error = UserFacingException.from(e)
        log("exception ${e.javaClass.simpleName}: ${error.localizedMessage}")

        // GO_TO_TICKETS, PURCHASE_AGAIN, the place-selection action, DECIDE_TO_ACCEPT_GTC and
        // RETRY_PAYMENT_WITH_3DS return early. RESTART_PAYMENT_PROCESS and every other action fall
        // through and send the error as an AppError.
        when (error.action) {
            BackendErrorDto.MobservAction.GO_TO_TICKETS -> {
                // Idle is set directly because the table allows a move into Idle only from
                // AcceptedTerms. The null event goes out on purchaseSessionTimedOut.
                stateMachine.setState(PurchaseState.Idle)
                _purchaseSessionTimedOut.send(null)
                return
            }

            BackendErrorDto.MobservAction.PURCHASE_AGAIN -> {
                // A PURCHASE_AGAIN error must carry a BackendErrorWrapper here, or the cast throws
                // out of reportError.
                val backendError = error.backendError as BackendErrorWrapper
                // The duplicate tickets are looked up and posted as the error to show (as the
                // logged-in ticket purchase does).
                viewModelScope.launch(Dispatchers.IO) {
                    // The handler runs on IO while reportError returns at once. The price lambda
                    // reads the prebook response only when the handler calls it.
                    DuplicateTicketsErrorHandler(
                        backendError,
                        locationProvider,
                        { checkNotNull(offerState.prebookResponse).price.toPriceModel().formatWithCurrency().orEmpty() },
                        { _errors.send(it) },
                    ).handle()
                }
                return
            }

            BackendErrorDto.MobservAction.ADJUST_PLACE_SELECTION_OR_CONTINUE_WITHOUT_PLACES -> {
                val backendError = error.backendError as BackendErrorWrapper
                // The unavailable items are sent together with the wrapper and its DTO as one
                // SelectedPlacesNotAvailableState, and the state does not change.
                val backendErrorDto = backendError.selectedPlacesNotAvailableError()
                val availablePlaces = backendErrorDto.unavailableReservationItems
                _errors.send(
                    SelectedPlacesNotAvailableState(
                        availablePlaces,
                        backendError,
                        backendErrorDto
                    )
                )
                return
            }

            BackendErrorDto.MobservAction.DECIDE_TO_ACCEPT_GTC -> {
                // The table allows FailedPreconditions from Idle and Confirmed. From there the
                // process waits for AcceptedTerms.
                setPurchaseState(PurchaseState.FailedPreconditions)
                return
            }

            BackendErrorDto.MobservAction.RETRY_PAYMENT_WITH_3DS -> {
                // The flag is set before re-entering Confirmed, so the next authorization request
                // carries enforce3DSecure true. Confirmed sends startPayment again.
                offerState.enforce3dSecure = true
                setPurchaseState(PurchaseState.Confirmed)
                return
            }

            BackendErrorDto.MobservAction.RESTART_PAYMENT_PROCESS -> {
                val prebookResponse = checkNotNull(offerState.prebookResponse)

                // The state returns to Prebooked without a transition check or a step, and the
                // error is still sent below.
                stateMachine.setState(PurchaseState.Prebooked(prebookResponse))
            }

            else -> Unit
        }
        // The offer's errors collector (StopListCollector kind 8) reads the app's AppError, as the
        // ticket purchase sends it.
        _errors.send(com.cyletec.AppError.fromThrowable(e))
    }

    /**
     * The prebooked price takes precedence over the offer's. Before prebooking, the offer's
     * time-range price is used, and checkNotNull throws when neither exists. The BigDecimal
     * comparison ignores scale. With quick buy enabled, 35.00 and 40.00 qualify and 40.50 does
     * not.
     */
    fun isEligibleForQuickBuy(): Boolean {
        log("isEligibleForQuickBuy()")

        val prebookSessionAmount = offerState.prebookResponse?.price?.amount
        val soldTimeSlotPrice: BigDecimal = if (prebookSessionAmount == null) {
            val offerPrice = checkNotNull(offerState.timeRangePricing)
            PriceDto.PriceAmountDto(offerPrice.price, "CHF").amount
        } else {
            prebookSessionAmount
        }

        return soldTimeSlotPrice <= BigDecimal(40.0) && appPreferences.isQuickBuyEnabled()
    }

    override fun onCleared() {
        super.onCleared()
        PaymentLauncher.callback = null
    }

    /**
     * For example, log("start()") writes "PurchaseProcess: start() in #" followed by processId.
     */
    private fun log(s: String) {
        logger.log("PurchaseProcess: $s in #$processId")
    }

    /**
     * Runs the purchase again from where it stands (the result listeners' retry and resume): from
     * Idle the prebooking starts again, any other state runs its own step.
     */
    fun runPurchaseProcess() {
        if (stateMachine.value is PurchaseState.Idle) {
            start()
        } else {
            handleCurrentState()
        }
    }

    // Runs the step that belongs to the current state on the main thread
    private fun handleCurrentState() {
        // With Main.immediate, a step started on the main thread begins at once, up to its first
        // suspension. AcceptedTerms, Idle, FailedPreconditions and PurchaseCompleted have no step
        // here.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            when (val state = stateMachine.value) {
                is PurchaseState.Prebooked -> if (offerState.selectedPaymentMethod.value == null) {
                    _showNoPaymentMethod.send(Unit)
                }

                is PurchaseState.BiometricAuthentication -> _startBiometricAuthentication.send(Unit)

                is PurchaseState.Confirmed -> _startPayment.send(Unit)

                // The payment and its end, as the logged-in ticket purchase runs them
                // (AuthorizedPaymentCoroutine, LoggedInPurchaseChargeAction, finalizePurchase).
                is PurchaseState.Authorized -> pay(state.paymentMethodAuthorization)

                is PurchaseState.DatatransCompleted -> chargeBookAndPrint(state.paymentMethodAuthorization, state.transactionId)

                is PurchaseState.FinalizePurchase -> try {
                    // Failures of finalizePurchase, including its state check, are caught here and
                    // reported.
                    finalizePurchase(state.purchaseResponse)
                } catch (e: Exception) {
                    reportError(e)
                }

                else -> Unit
            }
        }
    }

    /**
     * The Confirmed step (the offer fragment runs it on each startPayment, UiUpdateCoroutine kind
     * 24): the payment authorization of the prebooked parking with the selected method, sent as the
     * logged-in ticket purchase sends it (LoggedInPurchaseInitializer: Google Pay as a type
     * override, other methods by identifier), then Authorized, whose step runs the payment. A
     * failure goes through reportError.
     */
    fun startPaymentTransaction() {
        log("startPaymentTransaction()")
        // This checks on the caller's thread, before launching, that startPayment has already
        // moved the state to Confirmed.
        stateMachine.requireState(PurchaseState.Confirmed::class)
        viewModelScope.launch(Dispatchers.Main.immediate) {
            try {
                val selected = requireNotNull(offerState.selectedPaymentMethod.value) { "missing payment method" }
                val paymentMethod = when (selected) {
                    is SelectedPaymentMethod.B2C -> selected.paymentMethod
                    is SelectedPaymentMethod.B2B -> selected.requirePurchaseData().paymentMethodDto
                }
                // Google Pay goes as overridePaymentMethodType with no id, and any other method
                // goes by identifier with no override. A null method, as with a B2B selection
                // without one, sends neither.
                val isGooglePay = paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY
                // checkForDoublePurchase is the inverse of allowDuplicateTickets. enforce3dSecure
                // is true after a RETRY_PAYMENT_WITH_3DS error.
                val request = PaymentAuthorizationRequestDto(
                    checkForDoublePurchase = !offerState.allowDuplicateTickets,
                    requestValidFromNowTicketWithoutValidityDurationCheck = false,
                    paymentMethodId = if (isGooglePay) null else paymentMethod?.identifier,
                    purchaseToken = requireNotNull(offerState.prebookResponse).purchaseToken,
                    purchaseSessionId = requireNotNull(offerState.purchaseSessionId),
                    placeSelections = null,
                    b2BDataDto = selected.b2BData,
                    overridePaymentMethodType = if (isGooglePay) paymentMethod?.paymentMethodType else null,
                    validFromNowTicket = false,
                    enforce3DSecure = offerState.enforce3dSecure,
                )
                // The authorization call runs on IO, and Authorized is set back on the main
                // thread.
                val authorization = withContext(Dispatchers.IO) {
                    ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).postCommercePurchaseInitializeAndPreBook(request)
                }
                setPurchaseState(PurchaseState.Authorized(authorization))
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /**
     * The Authorized step: a B2B purchase paid by invoice (no payment method of its own), a zero
     * amount or an authorization that asks for no authentication moves on without a transaction;
     * else the Datatrans transaction runs over the mobile token. A success moves on to
     * DatatransCompleted, a failure goes through reportError, and a cancelled payment goes back to
     * Prebooked, so the purchase can be confirmed again.
     */
    private fun pay(authorization: PaymentMethodAuthorizationDto) {
        val selected = offerState.selectedPaymentMethod.value
        val paymentMethod = when (selected) {
            is SelectedPaymentMethod.B2C -> selected.paymentMethod
            is SelectedPaymentMethod.B2B -> selected.purchaseData?.paymentMethodDto
            null -> null
        }
        // A B2B selection without a payment method of its own counts as invoice. A null selection
        // is not invoice but has no method either.
        val invoice = selected is SelectedPaymentMethod.B2B && paymentMethod == null
        // compareTo is used so that 0 and 0.00 both count as zero. For example, a total of 0.00
        // skips the transaction and moves to DatatransCompleted with a null transaction id.
        if (invoice || authorization.totalAmount.orZero.compareTo(BigDecimal.ZERO) == 0 || !authorization.performAuthentication) {
            setPurchaseState(PurchaseState.DatatransCompleted(authorization, null))
            return
        }
        val mobileToken = authorization.mobileToken
        // Without a mobile token the transaction cannot start, so the problem goes through
        // reportError instead.
        if (mobileToken == null) {
            reportError(IllegalStateException("Required value was null."))
            return
        }
        // The callback runs later with the result. Anything that is neither success nor failure
        // counts as a cancel and returns to Prebooked through setState, since the table has no
        // move from Authorized to Prebooked. The boolean argument tells the launcher whether the
        // method is Google Pay.
        PaymentLauncher.startTransaction({ result: Any? ->
            when (result) {
                is SuccessResult -> setPurchaseState(PurchaseState.DatatransCompleted(authorization, result.transaction.transactionId))
                is PaymentTransactionFailure -> reportError(result.error)
                else -> stateMachine.setState(PurchaseState.Prebooked(checkNotNull(offerState.prebookResponse)))
            }
            Unit
        }, mobileToken, paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY, null)
    }

    /**
     * The DatatransCompleted step: charge, book and print with the authorization's booking token
     * and the transaction (none for an invoice or a payment without authentication), then
     * FinalizePurchase with the response. A failure goes through reportError.
     */
    private suspend fun chargeBookAndPrint(authorization: PaymentMethodAuthorizationDto, transactionId: String?) {
        try {
            val selected = requireNotNull(offerState.selectedPaymentMethod.value) { "missing payment method" }
            // Only a B2B selection contributes a purchase DTO, and a B2C selection sends null.
            val b2bPurchaseDto = (selected as? SelectedPaymentMethod.B2B)?.requirePurchaseData()?.b2bPurchaseDto
            // The booking call runs on IO. The transaction id is null when pay skipped the
            // transaction.
            val response = withContext(Dispatchers.IO) {
                ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).postCommercePurchaseChargeBookAndPrint(
                    TicketPurchaseDto(
                        requireNotNull(offerState.purchaseSessionId),
                        authorization.bookingToken,
                        transactionId,
                        b2bPurchaseDto,
                        selected.b2BData,
                    ),
                    true,
                )
            }
            // FinalizePurchase then runs finalizePurchase with this response through
            // handleCurrentState.
            setPurchaseState(PurchaseState.FinalizePurchase(response))
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * Steps of the purchase, each carrying the data its next step needs; Parcelable so the current
     * step can be saved and restored.
     */
    sealed class PurchaseState : BasePurchaseState(), Parcelable {
        /**
         * This is the only state reached from FailedPreconditions. Its one successor is Idle, from
         * which start prebooks again.
         */
        @Parcelize
        class AcceptedTerms(val purchasePreconditions: PurchasePreconditionsUpdateDto) : PurchaseState()

        @Parcelize
        class Prebooked(val prebookParkingResponse: PrebookParkingResponseDto) : PurchaseState()

        /**
         * Objects mark steps that carry no data; what the step needs is read from offerState.
         */
        @Parcelize
        object Confirmed : PurchaseState()

        @Parcelize
        class Authorized(val paymentMethodAuthorization: PaymentMethodAuthorizationDto) : PurchaseState()

        @Parcelize
        object BiometricAuthentication : PurchaseState()

        /**
         * transactionId is null when pay moved on without a transaction.
         */
        @Parcelize
        class DatatransCompleted(
            val paymentMethodAuthorization: PaymentMethodAuthorizationDto,
            val transactionId: String?
        ) : PurchaseState()

        @Parcelize
        class FinalizePurchase(val purchaseResponse: PurchaseResponseDto) : PurchaseState()

        /**
         * This state has no successor in the table, and handleCurrentState runs nothing for it.
         */
        @Parcelize
        class PurchaseCompleted(val purchaseResult: PurchaseResultData) : PurchaseState()

        @Parcelize
        object Idle : PurchaseState()

        /**
         * Entered from Idle or Confirmed through DECIDE_TO_ACCEPT_GTC. It leads only to
         * AcceptedTerms.
         */
        @Parcelize
        object FailedPreconditions : PurchaseState()
    }
}
