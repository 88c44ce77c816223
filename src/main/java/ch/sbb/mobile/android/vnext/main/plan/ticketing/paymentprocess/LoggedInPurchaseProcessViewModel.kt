/*
 * Runs a logged-in ticket purchase as a state machine held by this view model. Each checked step
 * goes through updateState, which validates the transition against the table below, sets the new
 * state and launches PurchaseStateMachineCoroutine to perform the work for that state. The
 * purchase data and the current state are restored from the saved-state handle during
 * construction, and PurchaseStateSaver writes them back later. The UI reads derived flows
 * (processing, payment method, confirm button) and one-shot event flags. handleError turns backend
 * actions into state changes or error events.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B

import com.cyletec.Analytics
import com.cyletec.Tracker
import com.cyletec.ApiClient
import com.cyletec.ErrorFactory as AppErrors
import com.cyletec.AppScopes
import com.cyletec.PaymentRequest as AuthService
import com.cyletec.BackendErrorWrapper as BackendErrorException
import com.cyletec.BaseState
import com.cyletec.BundleUtils as BundleReader
import com.cyletec.Cache
import com.cyletec.TicketRepository as DataSource2
import com.cyletec.AbstractViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.Dispatchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletec.ReadOnlyFlag as Flag
import com.cyletec.FlowOperators
import com.cyletec.LazyValue
import com.cyletec.AccountTicketRepository as LocationProvider
import com.cyletec.MappedFlow
import com.cyletec.MutableFlag
import com.cyletec.TravelerDatabase
import androidx.core.os.BundleCompat
import com.cyletec.SelectedPlacesNotAvailableState
import com.cyletec.PaymentLauncher
import com.cyletec.PaymentTransactionFailure
import com.cyletec.SuccessResult
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.PurchaseProcess
import com.cyletec.PurchaseSavedState
import com.cyletec.StateBundleSaver as PurchaseStateSaver
import com.cyletec.ReadOnlyStateFlow
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharingStarted
import com.cyletec.SharingPolicy as SubscriptionPolicy
import com.cyletec.TicketConfigRepository
import com.cyletec.ViewModelBase as ViewModelScope

import java.math.BigDecimal
import java.time.Instant
import java.util.concurrent.CancellationException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The API client, repositories and biometric settings are public properties, so the helpers that
 * receive this view model can reach them. The config repository, auth service and trackers go only
 * to the base class, and analytics is also kept privately for finalizePurchase.
 */
class LoggedInPurchaseProcessViewModel(
    val purchaseApi: ApiClient,
    val ticketingRepository: LocationProvider,
    val navigator: TravelerDatabase,
    val settings: DataSource2,
    val biometricHelper: Cache,
    ticketConfigRepository: TicketConfigRepository,
    authService: AuthService,
    private val analytics: Analytics,
    analyticsTracker: Tracker,
    savedStateHandle: SavedStateHandle
) : ViewModelScope(ticketingRepository, ticketConfigRepository, authService, analytics, analyticsTracker) {
    /**
     * Holds the payment method, the ticket variant and the 3-D Secure flag. It is saved and
     * restored as one bundle under KEY_PURCHASE_DATA.
     */
    val purchaseData = PurchaseSavedState()
    /**
     * Crash-log sink; every message goes through log(), which adds the process id.
     */
    val logger = FirebaseCrashlytics.getInstance()
    /**
     * The identity hash as hex (a hash of 255 gives "ff"). It tags each log line and names the
     * process inside the state machine, so lines from two processes can be told apart.
     */
    val processId = LazyValue { Integer.toHexString(hashCode()) }

    // allowed transitions between the purchase states
    @JvmField internal val stateMachine = PurchaseProcess(
        PurchaseState.Idle,
        mapOf(
            PurchaseState.Idle::class to setOf(PurchaseState.Started::class),
            PurchaseState.Started::class to setOf(PurchaseState.VerifiedPaymentMethod::class),
            PurchaseState.VerifiedPaymentMethod::class to setOf(
                PurchaseState.BiometricAuthentication::class,
                PurchaseState.Confirmed::class
            ),
            PurchaseState.BiometricAuthentication::class to setOf(PurchaseState.Confirmed::class),
            PurchaseState.Confirmed::class to setOf(
                PurchaseState.Authorized::class,
                PurchaseState.FailedPreconditions::class
            ),
            PurchaseState.FailedPreconditions::class to setOf(PurchaseState.AcceptedTerms::class),
            PurchaseState.AcceptedTerms::class to setOf(PurchaseState.Confirmed::class),
            PurchaseState.Authorized::class to setOf(PurchaseState.DatatransCompleted::class),
            PurchaseState.DatatransCompleted::class to setOf(
                PurchaseState.FinalizePurchase::class,
                PurchaseState.FailedPreconditions::class,
                PurchaseState.Confirmed::class
            ),
            PurchaseState.FinalizePurchase::class to setOf(PurchaseState.PurchaseCompleted::class),
            PurchaseState.PurchaseCompleted::class to emptySet()
        ),
        processId.value as String,
        logger
    )

    /**
     * Started eagerly in viewModelScope with false, so it has a value before any collector
     * subscribes. It keeps following state changes for as long as the scope lives.
     */
    val processingFlow = FlowOperators.stateIn(
        ConfirmedStateFlow(stateMachine, this),
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )
    /**
     * The negation of processingFlow. Its starting value of false holds only until the negated
     * flow first emits.
     */
    val processingIndicatorFlow = FlowOperators.stateIn(
        NegatedBooleanFlow(processingFlow),
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * A read-only view of the payment method kept in purchaseData. finalizePurchase reads its
     * source value directly.
     */
    val paymentMethodFlow = ReadOnlyStateFlow(purchaseData.paymentMethod)
    val paymentMethodSummaryFlow = PurchaseInfoFlow(paymentMethodFlow, this)

    /**
     * Each event pair below is a writable flag, sent to by this view model, plus a read-only Flag
     * over its channel for the UI to collect.
     */
    val acceptTermsEvent = MutableFlag(true)
    val acceptTerms = Flag(acceptTermsEvent.channel)

    val confirmEvent = MutableFlag(true)
    val confirm = Flag(confirmEvent.channel)

    val biometricEvent = MutableFlag(true)
    val biometric = Flag(biometricEvent.channel)

    val quickBuyEvent = MutableFlag(true)
    val quickBuy = Flag(quickBuyEvent.channel)

    /**
     * Carries either an app error built by AppErrors or a SelectedPlacesNotAvailableState; both
     * are posted from handleError.
     */
    val errorEvent = MutableFlag(true)
    val errors = Flag(errorEvent.channel)

    /** The purchase preconditions (terms to accept) loaded in FailedPreconditions. */
    val preconditionsFlow = MutableFlag(true)
    val preconditions = Flag(preconditionsFlow.channel)

    /** The confirm button's state, emitted again only when it changes. */
    val uiStateFlow = combine(stateMachine, paymentMethodFlow, processingFlow) { state, method, processing ->
        ConfirmationButtonState.createWith(state as PurchaseState, method as SelectedPaymentMethod?, processing)
    }.distinctUntilChanged()

    /**
     * Sent with a null payload by handleError when the backend asks to go to the tickets.
     */
    val goToTicketsEvent = MutableFlag(true)
    /**
     * Shared with a replay of 0, so a collector that subscribes after an event has been sent does
     * not receive that event.
     */
    val goToTickets = FlowOperators.shareIn(
        Flag(goToTicketsEvent.channel),
        viewModelScope,
        SubscriptionPolicy(0L, Long.MAX_VALUE),
        0
    )

    /**
     * Restoring must happen before the save provider is registered and before runProcess, so the
     * resumed step sees the restored data and state.
     */
    init {
        log("init LoggedInPurchaseProcess")
        // This key is the same one the provider is registered under below, so this bundle is the
        // one PurchaseStateSaver wrote.
        val savedState = savedStateHandle.get("SAVED_STATE_LOGGEDIN_PAYMENT_PROCESS") as Bundle? // restore
        if (savedState != null) {
            // The data is restored before the state, because the step that runs for the restored
            // state reads it.
            purchaseData.restore(BundleReader.getBundle("KEY_PURCHASE_DATA", savedState))
            // A saved bundle without a purchase state makes checkNotNull throw
            // IllegalStateException here.
            val savedPurchaseState = checkNotNull(
                BundleCompat.getParcelable(
                    savedState,
                    "KEY_PURCHASE_STATE",
                    PurchaseState::class.java
                ) as Parcelable?
            )
            // Set directly without checkTransition, because a restored state need not be reachable
            // from Idle in one step.
            stateMachine.setState(savedPurchaseState as BaseState)
            // The save time is stored as epoch milliseconds and logged as an ISO-8601 instant
            // string.
            val savedAt = Instant.ofEpochMilli(savedState.getLong("KEY_PURCHASE_SAVE_TIME")).toString()
            log("restoring state at ${stateMachine.stateName()} from $savedAt")
        }

        // Registered after the restore, so the first save reflects the restored process.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_LOGGEDIN_PAYMENT_PROCESS", PurchaseStateSaver(this, 25)) // save

        // runProcess is called when the state is exactly Started, or when canTransition accepts
        // Started for this state with no extra states.
        val currentState = stateMachine.value as PurchaseState
        if (currentState.javaClass == PurchaseState.Started::class.java || stateMachine.canTransition(
                PurchaseState.Started::class,
                currentState::class,
                emptySet()
            )
        ) {
            runProcess()
        }
    }

    /**
     * Must only be called in FinalizePurchase; assertState checks this.
     */
    suspend fun finalizePurchase(purchaseResponse: PurchaseResponseDto) {
        stateMachine.assertState(PurchaseState.FinalizePurchase::class)
        // B2B methods and a missing method give a null B2C method, so the balance refresh below is
        // skipped for them.
        val selectedPaymentMethod = paymentMethodFlow.source.value as SelectedPaymentMethod?
        val b2cPaymentMethod = (selectedPaymentMethod as? SelectedPaymentMethod.B2C)?.paymentMethod
        val halfFarePlusAccountId = (b2cPaymentMethod as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId
        if (halfFarePlusAccountId != null) {
            // Launched outside viewModelScope and not awaited, so storing the tickets proceeds
            // while the balance refreshes.
            AppScopes.scope.launch(Dispatchers.IO) {
                settings.refreshHalfFarePlusBalance(navigator, halfFarePlusAccountId)
            }
        }

        // The tickets are stored with the account's tickets on the IO dispatcher (the finalize step
        // the purchase processes share). A null result is reported as an unknown error instead of
        // completing the purchase. Saving the connection as my trip (saveAsMyTrip) has no standing
        // step in this version, so the result reports no trip saved.
        val result = ticketingRepository.finalizePurchase(purchaseResponse, analytics)
        if (result != null) {
            // PurchaseCompleted has an empty set of next states in the table, so this is the final
            // transition.
            updateState(PurchaseState.PurchaseCompleted(result))
        } else {
            handleError(AppErrors.createUnknownError())
        }
    }

    /**
     * Allowed only in VerifiedPaymentMethod. If the purchase is neither eligible for quick buy nor
     * biometric-enabled, nothing changes here and the state stays VerifiedPaymentMethod.
     */
    fun checkPaymentMethod() {
        stateMachine.assertState(PurchaseState.VerifiedPaymentMethod::class)
        // a B2B method without its purchase data still needs its details (B2BPaymentSelectionDialog
        // submits them and checks again)
        if (paymentMethodFlow.isB2B() && paymentMethodFlow.asB2B().purchaseData == null) {
            return
        }
        // Quick buy skips biometric authentication and goes straight to Confirmed, an edge the
        // table allows.
        if (isEligibleForQuickBuy()) {
            updateState(PurchaseState.Confirmed)
            return
        }
        if (biometricHelper.isBiometricAuthEnabled()) {
            updateState(PurchaseState.BiometricAuthentication)
        }
    }

    /**
     * The confirmation sheet was closed or its biometric prompt aborted: a process waiting for
     * biometric authentication goes back to the verified payment method, so the purchase can be
     * confirmed again (as the Park and Rail process returns to Prebooked). A purchase in flight
     * or completed is left as it is.
     */
    fun resetPurchase() {
        log("resetPurchase()")
        // The states are objects, so == identifies the state. The table has no edge from
        // BiometricAuthentication back to VerifiedPaymentMethod, so setState is used directly and
        // no step is run.
        if (stateMachine.value == PurchaseState.BiometricAuthentication) {
            stateMachine.setState(PurchaseState.VerifiedPaymentMethod)
        }
    }

    /**
     * The order matters: the transition is checked first, then the state is set, so the coroutine
     * started by runProcess sees the new state.
     */
    fun updateState(state: PurchaseState) {
        stateMachine.checkTransition(state)
        stateMachine.setState(state)
        runProcess()
    }

    /**
     * Cancellation is rethrown, so a cancelled coroutine ends normally and is not shown to the
     * user as a purchase error.
     */
    fun handleError(exception: Exception) {
        if (exception is CancellationException) {
            throw exception
        }
        exception.message
        // The mapped error carries the backend's mobservAction; each branch below handles one
        // action, and the others fall through to the error event.
        val error = AppErrors.fromException(exception)
        log("exception ${exception.javaClass.simpleName}: ${error.localizedMessage}")
        val action = error.mobservAction
        // Resets to Idle through setState, because the table has no edge to Idle. Only the
        // navigation event is sent, not the error.
        if (action == BackendErrorDto.MobservAction.GO_TO_TICKETS) {
            stateMachine.setState(PurchaseState.Idle)
            goToTicketsEvent.send(null)
            return
        }
        if (action == BackendErrorDto.MobservAction.PURCHASE_AGAIN) {
            // This cast throws ClassCastException if the original error is not a
            // BackendErrorException.
            val backendError = error.originalError as BackendErrorException
            // The duplicate tickets are looked up and posted as the error to show.
            viewModelScope.launch(Dispatchers.IO) {
                // Runs on IO in viewModelScope and is not awaited, so this method returns before
                // the duplicates are found.
                DuplicateTicketsErrorHandler(backendError, this@LoggedInPurchaseProcessViewModel).handle()
            }
            return
        }
        if (action == BackendErrorDto.MobservAction.ADJUST_PLACE_SELECTION_OR_CONTINUE_WITHOUT_PLACES) {
            val backendError = error.originalError as BackendErrorException
            val errorDto = backendError.selectedPlacesNotAvailableError()
            errorEvent.send(SelectedPlacesNotAvailableState(errorDto.unavailableReservationItems, backendError, errorDto))
            return
        }
        if (action == BackendErrorDto.MobservAction.DECIDE_TO_ACCEPT_GTC) {
            // The table allows FailedPreconditions from Confirmed or DatatransCompleted, so this
            // must come from one of those states.
            updateState(PurchaseState.FailedPreconditions)
            return
        }
        if (action == BackendErrorDto.MobservAction.RETRY_PAYMENT_WITH_3DS) {
            // Set before moving to Confirmed, so the confirmed step that runs next sees the flag.
            purchaseData.enforce3DSecure = true
            updateState(PurchaseState.Confirmed)
            return
        }
        if (action == BackendErrorDto.MobservAction.RESTART_PAYMENT_PROCESS) {
            // Set without runProcess: the process waits at Confirmed, and the error below is still
            // sent.
            stateMachine.setState(PurchaseState.Confirmed)
        }
        errorEvent.send(error)
    }

    /**
     * Requires a ticket variant; checkNotNull throws without one.
     */
    fun isEligibleForQuickBuy(): Boolean {
        log("isEligibleForQuickBuy()")
        val ticketVariant = checkNotNull(purchaseData.ticketVariant)
        // BigDecimal's <= compares values and ignores scale, so 40.00 qualifies, 39.90 qualifies
        // and 40.05 does not, provided quick buy is enabled.
        return ticketVariant.price.amount <= BigDecimal(40.0) &&
            biometricHelper.isQuickBuyEnabled()
    }

    fun log(message: String) {
        // For example, "PurchaseProcess: resetPurchase() in #ff".
        val fullMessage = "PurchaseProcess: $message in #${processId.value as String}"
        logger.log(fullMessage)
    }

    fun runProcess() {
        // Main.immediate starts the step without dispatch when already on the main thread, so it
        // runs up to its first suspension before launch returns. Each call starts a new coroutine
        // and leaves earlier ones running.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            PurchaseStateMachineCoroutine(this@LoggedInPurchaseProcessViewModel)()
        }
    }

    /**
     * The payment step of an Authorized purchase whose payment must be authenticated (the biometric
     * event AuthorizedPaymentCoroutine sends; its collector in PurchaseProcess2 calls this): the
     * Datatrans transaction over the authorization's mobile token, as the guest and Park and Rail
     * processes start it (stored methods: no card data; Google Pay by the method's type). A success
     * moves on to DatatransCompleted with the transaction id, a failure goes through handleError,
     * and a cancellation is handed to [onCancelled].
     */
    fun startPaymentTransaction(onCancelled: () -> Unit) {
        // Works only in Authorized, and uses that state's authorization data.
        val authorized = stateMachine.requireState(PurchaseState.Authorized::class)
        val paymentMethod = when (val selected = paymentMethodFlow.value as SelectedPaymentMethod?) {
            is SelectedPaymentMethod.B2C -> selected.paymentMethod
            is SelectedPaymentMethod.B2B -> selected.requirePurchaseData().paymentMethodDto
            null -> null
        }
        val mobileToken = authorized.data.mobileToken
        // Without a token, this returns after logging, calling neither onCancelled nor
        // handleError, so the state stays Authorized.
        if (mobileToken == null) {
            log("Required value was null.")
            return
        }
        // A null method counts as not Google Pay.
        val isGooglePay = paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY
        // A success moves to DatatransCompleted, which the table allows from Authorized.
        PaymentLauncher.startTransaction({ result: Any? ->
            when (result) {
                is SuccessResult -> updateState(PurchaseState.DatatransCompleted(authorized.data, result.transaction.transactionId))
                is PaymentTransactionFailure -> handleError(result.error)
                else -> onCancelled()
            }
            // The callback has to return Unit explicitly, because it is typed as a function of
            // Any?.
            Unit
        }, mobileToken, isGooglePay, null)
    }

    override fun onCleared() {
        super.onCleared()
        // The callback is stored on PaymentLauncher, not in this view model, so it is cleared when
        // the view model is.
        PaymentLauncher.callback = null
    }

    /**
     * State of the confirm button: enabled once a payment method is selected and nothing is in
     * progress, loading otherwise.
     */
    enum class ButtonState {
        ENABLED,
        LOADING,
    }

    /**
     * The states of a logged-in purchase. Each state writes its own fields and its creator reads
     * them back in the same order; object states write only the int 1.
     */
    sealed class PurchaseState : BaseState(), Parcelable {
        object Idle : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Idle> = IdleCreator() as Parcelable.Creator<Idle>

            /**
             * 0 means the parcel holds no file descriptors; every state returns 0.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Started : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Started> = StartedCreator() as Parcelable.Creator<Started>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object VerifiedPaymentMethod : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<VerifiedPaymentMethod> = VerifiedPaymentMethodCreator() as Parcelable.Creator<VerifiedPaymentMethod>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object BiometricAuthentication : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<BiometricAuthentication> = BiometricAuthenticationCreator() as Parcelable.Creator<BiometricAuthentication>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Confirmed : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Confirmed> = ConfirmedCreator() as Parcelable.Creator<Confirmed>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object FailedPreconditions : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<FailedPreconditions> = FailedPreconditionsCreator() as Parcelable.Creator<FailedPreconditions>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Reached only from FailedPreconditions, and leads back to Confirmed.
         */
        class AcceptedTerms(val data: PurchasePreconditionsUpdateDto) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedTerms> = AcceptedTermsCreator() as Parcelable.Creator<AcceptedTerms>
            }
        }

        /**
         * Its data supplies the mobile token that startPaymentTransaction needs.
         */
        class Authorized(val data: PaymentMethodAuthorizationDto) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Authorized> = LoggedInAuthorizedCreator() as Parcelable.Creator<Authorized>
            }
        }

        /**
         * The transaction id may be null, and writeString accepts null. From here the table allows
         * FinalizePurchase, FailedPreconditions or Confirmed.
         */
        class DatatransCompleted(
            val data: PaymentMethodAuthorizationDto,
            val transactionId: String?,
        ) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
                parcel.writeString(transactionId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DatatransCompleted> = DatatransCompletedCreator() as Parcelable.Creator<DatatransCompleted>
            }
        }

        /**
         * The purchase response that finalizePurchase hands on to the ticket repository.
         */
        class FinalizePurchase(val data: PurchaseResponseDto) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FinalizePurchase> = FinalizePurchaseCreator() as Parcelable.Creator<FinalizePurchase>
            }
        }

        /**
         * The data writes its fields directly into this parcel instead of through writeParcelable,
         * so the creator must read them back inline with no class name in front.
         */
        class PurchaseCompleted(val data: PurchaseResultData) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PurchaseCompleted> = PurchaseCompletedCreator() as Parcelable.Creator<PurchaseCompleted>
            }
        }
    }

    /**
     * Builds the view model for the owner's saved state (the ticket offers screen hands it the
     * activity and these dependencies).
     */
    class Factory(
        private val purchaseApi: ApiClient,
        private val ticketingRepository: LocationProvider,
        private val navigator: TravelerDatabase,
        private val settings: DataSource2,
        private val ticketConfigRepository: TicketConfigRepository,
        private val authService: AuthService,
        private val biometricHelper: Cache,
        private val analytics: Analytics,
        private val analyticsTracker: Tracker,
        owner: SavedStateRegistryOwner
    ) : AbstractViewModelFactory(owner, null) {

        /**
         * The arguments are positional: biometricHelper is fifth in the view model's constructor
         * but seventh in this factory's, so reordering either list needs care.
         */
        override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel =
            LoggedInPurchaseProcessViewModel(
                purchaseApi,
                ticketingRepository,
                navigator,
                settings,
                biometricHelper,
                ticketConfigRepository,
                authService,
                analytics,
                analyticsTracker,
                savedStateHandle
            )
    }
}
