/*
 * Drives a ticket purchase through a guarded state machine. purchaseState (p69) holds the current
 * PurchaseState, and the map built in init lists the allowed successors of each state.
 * transitionTo checks the successor, stores it and relaunches runPurchaseProcess, which runs
 * PurchaseProcessJob on the main thread. Subclasses supply the prebook, confirm, guest-confirm and
 * authorization steps. The prebooked result, payment choice, flags and purchase state are restored
 * from a Bundle in SavedStateHandle, and the UI reads StateFlows and my8/nr0 event pairs. Errors
 * go through handleException, which maps the backend's mobservAction to a state reset, a
 * transition or an errorEvent.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout

import android.os.Build
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.DuplicateTickets
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import com.cyletec.DepartureTableLoading
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletec.BackendErrorWrapper as bi1
import com.cyletec.CachedOutcome as coa
import com.cyletec.CombinedFlow as dn2
import com.cyletec.DepartureTableState as doa
import com.cyletec.AccountState as h47
import com.cyletec.StateBundleSaver as jw
import com.cyletec.Cache as k4
import com.cyletec.CheckoutCallable as m50
import androidx.lifecycle.SavedStateHandle
import com.cyletec.AccountTicketRepository as mo9
import com.cyletec.MutableFlag as my8
import com.cyletec.BaseState as n69
import com.cyletec.DuplicateTicketsUserFacingException as nf2
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto
import com.cyletec.ReadOnlyFlag as nr0
import com.cyletec.ApiClient as ny5
import com.cyletec.TicketRepository as ow3
import com.cyletec.ProductType as p47
import com.cyletec.PurchaseProcess as p69
import com.cyletec.TravelerDatabase as q3a
import androidx.lifecycle.ViewModel
import com.cyletec.PaymentLauncher
import kotlinx.coroutines.flow.StateFlow
import com.cyletec.ErrorFactory as v86
import com.cyletec.AppScope as ws
import com.cyletec.CoroutineBuilders as xqf
import com.cyletec.ErrorResult as zna
import com.cyletec.parseDoublePurchaseError
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.refreshHalfFarePlusBalance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.math.BigDecimal
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Abstract base of the checkout. A subclass implements the four suspend steps, and the rest of the
 * purchase flow, including the error routing, is shared here.
 */
abstract class InternationalCheckoutViewModel(
    val ticketingGateway: q3a,
    val paymentGateway: ow3,
    val purchaseApi: mo9,
    val ticketRepository: ny5,
    val accountSession: k4,

    val processId: String,
    val reservationGroups: List<*>,
    val sessionKey: List<*>,
    val productKey: String?,
    val pendingTickets: p47,
    savedState: SavedStateHandle,
) : ViewModel() {

    // region Constants

    protected companion object {
        /**
         * Keys inside the Bundle stored under "SAVED_STATE_INTERNATIONAL_CHECKOUT". init reads
         * each of them back, and any key that is absent yields null or false.
         */
        private const val KEY_PREBOOKED_DATA = "KEY_PREBOOKED_DATA"
        private const val KEY_SELECTED_PAYMENT_METHOD = "KEY_SELECTED_PAYMENT_METHOD"
        private const val KEY_SELECTED_GUEST_PAYMENT_METHOD_TYPE = "KEY_SELECTED_GUEST_PAYMENT_METHOD_TYPE"
        private const val KEY_ALLOW_DUPLICATE_TICKETS = "KEY_ALLOW_DUPLICATE_TICKETS"
        private const val KEY_ENFORCE_3D_SECURE = "KEY_ENFORCE_3D_SECURE"
    }

    // endregion

    // region Fields

    val logger: FirebaseCrashlytics

    /**
     * Holds the hex form of this instance's hashCode, computed once and used to tag every
     * PurchaseProcess log line. For example, a hashCode of 255 gives "ff".
     */
    val processIdLazy: Lazy<String>

    /**
     * Starts Idle and is overwritten with the restored state when a Bundle exists. Some callers go
     * through transitionTo, which checks the move. Others assign value directly, which skips the
     * check.
     */
    val purchaseState: p69

    val _busy: MutableStateFlow<Boolean>

    /**
     * Starts as coa(prebooked) when a prebooked result was restored, otherwise as
     * DepartureTableLoading.INSTANCE. handleException can replace it with a zna error.
     */
    val _prebookedState: MutableStateFlow<doa>

    val prebookedState: StateFlow<doa>

    /**
     * Derived from purchaseState and shared eagerly in viewModelScope, so it has a value before
     * anyone collects it.
     */
    val purchaseInfoState: StateFlow<Boolean>

    /**
     * Pairs the stored payment method for pendingTickets with the number of credit cards.
     * refreshPaymentMethodInfo rebuilds this pair.
     */
    val _paymentMethodState: MutableStateFlow<h47>

    val paymentMethodState: StateFlow<h47>

    /**
     * The m50 instance is the lazy initializer. init forces the value right away and uses it as a
     * Flow.
     */
    val paymentSelectionHelper: Lazy<Any?>

    /**
     * Combines prebookedState and the selection helper. Its result is true only while the
     * prebooked state is a coa.
     */
    val stateCollector: dn2

    /**
     * Restored from the Bundle. It is set by purchaseAsLoggedInUser and selectPaymentMethod, and
     * read by finalizePurchase and isB2BWithoutReference.
     */
    var selectedPaymentMethod: SelectedPaymentMethod?

    var selectedGuestPaymentType: PaymentMethodType?

    // endregion

    // region Events

    val loadingEvent: my8

    /**
     * Each my8 event is paired with an nr0 that wraps its channel. loadingEvent is created with
     * false, while every other event here is created with true.
     */
    val loading: nr0

    val validityEvent: my8

    val valid: nr0

    val retryEvent: my8

    val retry: nr0

    val continueToPaymentEvent: my8

    val continueToPayment: nr0

    val confirmEvent: my8

    val confirm: nr0

    val resetEvent: my8

    val reset: nr0

    val errorEvent: my8

    val error: nr0

    val navigationEvent: my8

    val navigation: nr0

    val purchaseResultEvent: my8

    val purchaseResult: nr0

    // endregion

    // region Config

    val isInternational: Boolean

    /**
     * Restored from the Bundle. While it is false, a Prebooked state that carries duplicate
     * tickets stops purchaseAsLoggedInUser with the duplicate tickets error.
     */
    var allowDuplicateTickets: Boolean

    /**
     * Set to true only by the RETRY_PAYMENT_WITH_3DS branch of handleException. Otherwise it keeps
     * its restored value.
     */
    var enforce3DSecure: Boolean
        private set

    /**
     * Read from a Bundle key that is not among the companion constants. It is false when the key
     * or the Bundle is missing.
     */
    var requestValidFromNow: Boolean

    // endregion

    init {
        // The Bundle is null on first creation, so every restored field below falls back to its
        // default.
        val bundle = savedState.get<Bundle>("SAVED_STATE_INTERNATIONAL_CHECKOUT")
        // The logger has to exist before purchaseState is built, because the logger is passed into
        // p69.
        logger = FirebaseCrashlytics.getInstance()
        // Must be assigned before the first currentProcessId() call, which happens when p69 is
        // constructed just below.
        processIdLazy = lazy { Integer.toHexString(hashCode()) }

        // Allowed transitions of the purchase process
        val transitions: Map<KClass<out n69>, Set<KClass<out n69>>> = mapOf(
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
            PurchaseState.DatatransCompleted::class to setOf(
                PurchaseState.FinalizePurchase::class,
                PurchaseState.Confirmed::class,
            ),
            PurchaseState.FinalizePurchase::class to setOf(PurchaseState.PurchaseCompleted::class),
            PurchaseState.PurchaseCompleted::class to emptySet(),
        )
        // The machine always starts Idle. A saved state replaces this value further down, without
        // a successor check.
        purchaseState = p69(PurchaseState.Idle, transitions, currentProcessId(), logger)

        _busy = MutableStateFlow(false)

        // BundleCompat.getParcelable picks the typed or the untyped Bundle lookup to match the
        // running API level.
        val prebooked = if (bundle != null) {
            BundleCompat.getParcelable(bundle, KEY_PREBOOKED_DATA, CheckoutPrebooked::class.java)
        } else {
            null
        }
        // A restored prebooked result is shown right away instead of the loading state.
        val initialPrebookedState: doa = if (prebooked != null) coa(prebooked) else DepartureTableLoading.INSTANCE
        _prebookedState = MutableStateFlow(initialPrebookedState)

        prebookedState = _prebookedState.asStateFlow()

        // True while a payment is in flight: Confirmed or a state reachable from it, but not the
        // completed purchase (as the other purchase view models derive it).
        purchaseInfoState = purchaseState.map { value ->
            val state = value as PurchaseState
            (state.javaClass == PurchaseState.Confirmed::class.java ||
                purchaseState.isReachable(PurchaseState.Confirmed::class, state::class, setOf(PurchaseState.Confirmed::class))) &&
                state !is PurchaseState.PurchaseCompleted
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Built before isInternational is assigned. Unlike refreshPaymentMethodInfo, it is
        // therefore not gated on that flag.
        _paymentMethodState = MutableStateFlow(
            h47(
                accountSession.getPaymentMethod(pendingTickets),
                accountSession.getNumberOfCreditCards(),
            ),
        )

        paymentMethodState = _paymentMethodState.asStateFlow()

        paymentSelectionHelper = lazy(m50(this, 1))

        // Forcing the lazy here makes the helper exist before stateCollector combines with it.
        val selectionHelper = paymentSelectionHelper.value
        // This needs prebookedState and the selection helper, so it is built after both. The
        // helper's value is ignored: combining with it only delays the first emission until it
        // has emitted too. True once the prebooking succeeded.
        stateCollector = dn2(prebookedState, selectionHelper as Flow<*>, { prebooked: Any?, _: Any? -> prebooked is coa }, 1)

        selectedPaymentMethod = if (bundle != null) {
            BundleCompat.getParcelable(bundle, KEY_SELECTED_PAYMENT_METHOD, SelectedPaymentMethod::class.java)
        } else {
            null
        }

        // From API 33 on, the typed getSerializable is used. Older versions use the untyped call
        // with a cast. An absent key gives null either way.
        selectedGuestPaymentType = if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(KEY_SELECTED_GUEST_PAYMENT_METHOD_TYPE, PaymentMethodType::class.java)
            } else {
                bundle.getSerializable(KEY_SELECTED_GUEST_PAYMENT_METHOD_TYPE) as PaymentMethodType?
            }
        } else {
            null
        }

        // Every event must be created before the resume at the end of init, because
        // runPurchaseProcess may emit into them.
        loadingEvent = my8(false)
        loading = nr0(loadingEvent.channel)

        validityEvent = my8(true)
        valid = nr0(validityEvent.channel)

        retryEvent = my8(true)
        retry = nr0(retryEvent.channel)

        continueToPaymentEvent = my8(true)
        continueToPayment = nr0(continueToPaymentEvent.channel)

        confirmEvent = my8(true)
        confirm = nr0(confirmEvent.channel)

        resetEvent = my8(true)
        reset = nr0(resetEvent.channel)

        errorEvent = my8(true)
        error = nr0(errorEvent.channel)

        navigationEvent = my8(true)
        navigation = nr0(navigationEvent.channel)

        purchaseResultEvent = my8(true)
        purchaseResult = nr0(purchaseResultEvent.channel)

        // Set from accountSession.isLoggedIn(). refreshPaymentMethodInfo uses it to decide whether
        // the account's payment method is shown.
        isInternational = accountSession.isLoggedIn()
        // Bundle.getBoolean returns false for a missing key, so a missing Bundle and a missing key
        // both leave the flag off.
        allowDuplicateTickets = bundle != null && bundle.getBoolean(KEY_ALLOW_DUPLICATE_TICKETS)
        enforce3DSecure = bundle != null && bundle.getBoolean(KEY_ENFORCE_3D_SECURE)
        requestValidFromNow = bundle != null &&
            bundle.getBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK")

        logger.log("PurchaseProcess: init InternationalCheckout in #" + currentProcessId())

        // A Bundle that lacks KEY_PURCHASE_STATE makes requireNotNull throw
        // IllegalArgumentException during construction.
        if (bundle != null) {
            val savedPurchaseState = requireNotNull(
                BundleCompat.getParcelable(bundle, "KEY_PURCHASE_STATE", PurchaseState::class.java),
            )
            // Assigning value directly skips checkSuccessor, so any saved state is accepted, even
            // one that Idle could not reach.
            purchaseState.value = savedPurchaseState
            // A missing KEY_PURCHASE_SAVE_TIME reads as 0. The log line then shows
            // "1970-01-01T00:00:00Z".
            val saveTime = Instant.ofEpochMilli(bundle.getLong("KEY_PURCHASE_SAVE_TIME")).toString()
            logger.log(
                "PurchaseProcess: restoring state at ${purchaseState.currentStateName} from $saveTime in #${currentProcessId()}",
            )
        }

        // Registers jw(this, 2) as the saved-state provider under the same key that init reads its
        // Bundle from.
        savedState.setSavedStateProvider("SAVED_STATE_INTERNATIONAL_CHECKOUT", jw(this, 2))

        // Resume the purchase process for states that can continue on their own
        val restoredState = purchaseState.value as PurchaseState
        // In the transitions map, the states reachable from Confirmed are VerifiedPaymentMethod,
        // Authorized, DatatransCompleted, FinalizePurchase and PurchaseCompleted. Restored states
        // such as FailedPreconditions, AcceptedTerms, BiometricAuthentication or ConfirmedAsGuest
        // do not restart the process here and wait for the UI.
        if (restoredState is PurchaseState.Idle ||
            restoredState is PurchaseState.Prebooked ||
            restoredState.javaClass == PurchaseState.Confirmed::class.java ||
            purchaseState.isReachable(PurchaseState.Confirmed::class, restoredState::class, emptySet())
        ) {
            runPurchaseProcess()
        }
    }

    // region Abstract Methods

    abstract suspend fun prebook(): Any?

    abstract suspend fun confirmGuestPurchase(): Any?

    abstract suspend fun confirmPurchase(): Any?

    abstract suspend fun processAuthorization(
        confirmation: PaymentMethodAuthorizationDto,
        paymentType: String?,
    ): Any?

    // endregion

    // region Functions

    suspend fun finalizePurchase(
        response: PurchaseResponseDto,
    ) {
        // Checks that the machine is in FinalizePurchase before anything is refreshed or stored.
        purchaseState.requireState(PurchaseState.FinalizePurchase::class)

        // A balance refresh starts only for a B2C selection whose method is a
        // HalfFarePlusPaymentMethodDto with a contractId.
        val paymentMethod = (selectedPaymentMethod as? SelectedPaymentMethod.B2C)?.paymentMethod
        val halfFarePlusId = (paymentMethod as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId
        if (halfFarePlusId != null) {
            // Runs without being awaited on Dispatchers.IO, so finalizePurchase goes on while the
            // refresh runs.
            ws.scope.launch(Dispatchers.IO) {
                paymentGateway.refreshHalfFarePlusBalance(ticketingGateway, halfFarePlusId)
            }
        }

        // The purchased tickets and their groups are stored with the account's tickets; the
        // purchase counts as recorded when it brought tickets.
        val purchased = withContext(Dispatchers.IO) {
            purchaseApi.saveAccountTickets(AccountTicketsDto(response.ticketGroups, response.tickets, emptyList()))
            response.tickets.isNotEmpty()
        }

        // Emitted before the state changes, so the result is sent even when no tickets came back.
        purchaseResultEvent.emit(response)

        if (purchased) {
            // No tickets gives an empty reference; for ticket groups, the id of the group valid
            // first is used, or an empty string if there are none.
            val ticketReference = response.tickets.getOrNull(0)?.dossierId ?: ""
            // Groups valid from 10:00 and from 08:00, for example, give the 08:00 group's id.
            val ticketGroupId = response.ticketGroups.sortedWith(compareBy { it.validFromDateTime }).getOrNull(0)?.groupId ?: ""
            // A response without a confirmation throws here, after the tickets were saved and the
            // result was emitted.
            val confirmation = requireNotNull(response.confirmation)
            transitionTo(
                PurchaseState.PurchaseCompleted(
                    ticketReference,
                    ticketGroupId,
                    confirmation,
                    // The bought tickets' ids; the standing response carries no warnings.
                    response.tickets.map { it.ticketId },
                    null,
                ),
            )
        } else {
            // Passes showSnackbar as false, so the snackbar branch of handleException is skipped.
            handleException(v86.createUnknownError(), false)
        }
    }

    /**
     * A Prebooked state that is already set is kept with its data. The direct assignment neither
     * checks the move nor relaunches the process.
     */
    fun resetToPrebooked() {
        if (purchaseState.value !is PurchaseState.Prebooked) {
            purchaseState.value = PurchaseState.Prebooked(null)
        }
    }

    /**
     * Throws while prebookedState carries no data, for example while it is still loading.
     */
    fun getPrice(): PriceModel {
        val prebooked = requireNotNull(prebookedState.value.data)
        return (prebooked as CheckoutPrebooked).price
    }

    fun currentProcessId(): String {
        return processIdLazy.value
    }

    /**
     * The single checked path into a new state. Each call launches a fresh PurchaseProcessJob for
     * the state just stored.
     */
    fun transitionTo(
        state: PurchaseState,
    ) {
        purchaseState.checkSuccessor(state)
        purchaseState.value = state

        runPurchaseProcess()
    }

    /**
     * This function and setPurchaseState both forward to transitionTo, with the same check and
     * relaunch.
     */
    fun updatePurchaseState(state: PurchaseState) = transitionTo(state)

    fun setPurchaseState(state: PurchaseState) = transitionTo(state)

    /**
     * Forwards to handleException unchanged.
     */
    fun handleError(exception: Exception, showSnackbar: Boolean) = handleException(exception, showSnackbar)

    /** The verified payment method's step: the payment is initialized (the prebooking is done before). */
    suspend fun runPrebookingFlow() = confirmPurchase()

    /**
     * Forwards to the subclass's prebook step.
     */
    suspend fun runPostPurchaseFlow() = prebook()

    /**
     * Forwards both arguments to processAuthorization in the same order.
     */
    suspend fun authorizePayment(authorization: PaymentMethodAuthorizationDto, transactionId: String?) =
        processAuthorization(authorization, transactionId)

    /**
     * Hands the authorized state's mobile token and card to the payment authentication
     * (AuthorizedPurchaseContinuation), on the main thread.
     */
    fun startPaymentAuthentication() {
        // Main.immediate runs the continuation at once when the caller is already on the main
        // thread.
        xqf.launch(viewModelScope, Dispatchers.Main.immediate, null, AuthorizedPurchaseContinuation(this, null), 2)
    }

    fun handleException(
        exception: Exception,
        showSnackbar: Boolean,
    ) {
        // Cancellation is rethrown, so a cancelled coroutine ends instead of being reported as a
        // purchase error.
        if (exception is CancellationException) {
            throw exception
        }
        exception.message
        // The decoded error's mobservAction selects exactly one branch below. Only
        // RESTART_PAYMENT_PROCESS falls through to the final emit.
        val message = v86.fromException(exception)
        val s = exception.javaClass.simpleName
        val s2 = message.localizedMessage
        logger.log("PurchaseProcess: exception $s: $s2")

        // The state goes back to Idle without a check or a relaunch, and navigation is emitted
        // with null.
        if (message.mobservAction == BackendErrorDto.MobservAction.GO_TO_TICKETS) {
            val state = PurchaseState.Idle
            purchaseState.value = state
            navigationEvent.emit(null)
            return
        }
        if (message.mobservAction == BackendErrorDto.MobservAction.PURCHASE_AGAIN) {
            // This requires the decoded error to carry a request; a null one throws here. The
            // duplicates are loaded and reported as the duplicate tickets error; the state stays,
            // so the dialog's answer resumes (allowing duplicates) or resets to Prebooked.
            val request = message.throwable!! as bi1
            // The load runs on IO inside viewModelScope. A failure there is not routed back
            // through handleException.
            viewModelScope.launch(Dispatchers.IO) {
                val duplicates = loadDuplicateTickets(request.parseDoublePurchaseError(), request)
                errorEvent.emit(
                    nf2(
                        duplicates.duplicateTickets.filterIsInstance<DoublePurchaseGroupDto>(),
                        duplicates.localTicketIds,
                    ),
                )
            }
            return
        }
        // The transitions map allows FailedPreconditions only from Idle, so checkSuccessor judges
        // this move from any other state.
        if (message.mobservAction == BackendErrorDto.MobservAction.DECIDE_TO_ACCEPT_GTC) {
            val state = PurchaseState.FailedPreconditions
            transitionTo(state)
            return
        }
        // The state is reset to Idle without a relaunch, and the decoded error is still shown.
        if (message.mobservAction == BackendErrorDto.MobservAction.CONTINUE_ANYWAY) {
            val state = PurchaseState.Idle
            purchaseState.value = state
            errorEvent.emit(message)
            return
        }
        // With showSnackbar set and an error that asks for no action (no dialog with its buttons
        // is shown for it), the error goes into the prebooked state rather than errorEvent. This
        // also returns before the 3-D Secure and restart handling below.
        if (showSnackbar) {
            // Only the UNKNOWN action with showSnackbar set takes this path. zna is stored as the
            // prebooked state, so no errorEvent is emitted.
            if (message.mobservAction == BackendErrorDto.MobservAction.UNKNOWN) {
                val fromException = zna(message, false, null, 6)
                _prebookedState.value = fromException
                return
            }
        }
        // Confirmed is reachable from Idle, Prebooked, BiometricAuthentication and
        // DatatransCompleted, so the payment restarts with 3-D Secure enforced.
        if (message.mobservAction == BackendErrorDto.MobservAction.RETRY_PAYMENT_WITH_3DS) {
            enforce3DSecure = true
            val state = PurchaseState.Confirmed
            transitionTo(state)
            return
        }
        // The state goes back to Prebooked without a relaunch, and the code then falls through to
        // emit the error.
        if (message.mobservAction == BackendErrorDto.MobservAction.RESTART_PAYMENT_PROCESS) {
            val state = PurchaseState.Prebooked(null)
            purchaseState.value = state
        }
        // Every other action ends here, including UNKNOWN when showSnackbar is false.
        errorEvent.emit(message)
    }

    /**
     * Returns true only if four things hold. The price is at most 40. There is no additional
     * offer, and the reservation group, if any, has no label and no messages on the outbound or
     * return leg. Quick buy is enabled, and a payment method is stored. For example, 39.90 with no
     * group passes, and 40.01 fails.
     */
    fun isEligibleForQuickCheckout(
        prebooked: CheckoutPrebooked,
    ): Boolean {
        val price = prebooked.price.amount
        val reservationsComplete = if (prebooked.additionalOffer == null) {
            val group = prebooked.reservationGroup
            if (group != null) {
                // groupLabel holds the group's notification message (TicketUtils.toCheckoutPrebooked).
                if (!group.groupLabel.isNullOrEmpty() || !group.outboundList.hasNoMessages()) {
                    false
                } else {
                    val returnReservations = group.returnList
                    // A missing return list counts as complete, and a present one must have no
                    // messages.
                    !(returnReservations != null && !returnReservations.hasNoMessages())
                }
            } else {
                true
            }
        } else {
            false
        }
        val hasPaymentMethod = accountSession.getPaymentMethod(pendingTickets) != null
        // BigDecimal's <= uses compareTo, which ignores scale, so a price of exactly 40.00 still
        // passes.
        return price <= BigDecimal(40.0) && reservationsComplete && accountSession.isQuickBuyEnabled() && hasPaymentMethod
    }

    /**
     * True only for a B2B selection that has no purchase data yet.
     */
    fun isB2BWithoutReference(): Boolean {
        val method = selectedPaymentMethod
        // The B2B purchase data (invoice office, cost centre) is entered on the payment step.
        return method is SelectedPaymentMethod.B2B && method.purchaseData == null
    }

    /**
     * Returns the backend's double-purchase groups together with the ids of the account's tickets,
     * after a best-effort refresh of the stored tickets.
     */
    suspend fun loadDuplicateTickets(
        error: DoublePurchaseBackendErrorDto,
        request: bi1?,
    ): DuplicateTickets {
        try {
            // A failure anywhere in this refresh is swallowed, and the code moves on to list the
            // duplicates.
            val tickets = purchaseApi.loadTickets()
            val accountTickets: AccountTicketsDto = ny5.addUserTickets(tickets)
            purchaseApi.saveAccountTickets(accountTickets)
        } catch (e: Exception) {
            // Refreshing the stored tickets is optional, the duplicates are still listed
        }
        val duplicateTicketIds = error.doublePurchaseGroups
        // Unlike the refresh above, this second load is not guarded, so its failure reaches the
        // caller.
        val accountTickets: Iterable<TicketDto> = purchaseApi.loadTickets()
        return DuplicateTickets(duplicateTicketIds, accountTickets.map { it.ticketId }, request, error)
    }

    /**
     * Must be called in Prebooked. The quick-buy flag, the biometric flag and the payment method
     * are stored before any check, so an early return still keeps them.
     */
    fun purchaseAsLoggedInUser(
        isRecurringPayment: Boolean,
        biometricStillValid: Boolean,
        selectedPaymentMethod: SelectedPaymentMethod?,
    ) {
        logger.log("PurchaseProcess: purchaseAsLoggedInUser()")

        val key = PurchaseState.Prebooked::class
        val currentState = purchaseState.requireState(key)

        accountSession.setQuickBuyEnabled(isRecurringPayment)
        accountSession.setBiometricAuthEnabled(biometricStillValid)
        this@InternationalCheckoutViewModel.selectedPaymentMethod = selectedPaymentMethod

        val duplicateTickets = currentState.duplicateTickets

        // Duplicates block the purchase unless allowDuplicateTickets is set. The state stays
        // Prebooked.
        if (duplicateTickets != null) {
            if (!allowDuplicateTickets) {
                errorEvent.emit(
                    nf2(
                        duplicateTickets.duplicateTickets.filterIsInstance<DoublePurchaseGroupDto>(),
                        duplicateTickets.localTicketIds,
                    ),
                )
                return
            }
        }

        // A B2B purchase without purchase data first goes to the payment step, and the state stays
        // Prebooked.
        if (isB2BWithoutReference()) {
            continueToPaymentEvent.emit(Unit)
            return
        }

        // Reads the biometric flag just stored from biometricStillValid.
        if (accountSession.isBiometricAuthEnabled()) {
            val state = PurchaseState.BiometricAuthentication
            transitionTo(state)
            return
        }

        val state = PurchaseState.Confirmed
        transitionTo(state)
    }

    /**
     * When isInternational is false, the UI gets no method and zero cards.
     */
    fun refreshPaymentMethodInfo() {
        if (isInternational) {
            val paymentMethodInfo = h47(
                accountSession.getPaymentMethod(pendingTickets),
                accountSession.getNumberOfCreditCards(),
            )
            _paymentMethodState.value = paymentMethodInfo
            return
        }

        val paymentMethodInfo = h47(null, 0)
        _paymentMethodState.value = paymentMethodInfo
    }

    fun runPurchaseProcess() {
        // Each call starts a new job on Main.immediate for whatever state is current.
        xqf.launch(viewModelScope, Dispatchers.Main.immediate, PurchaseProcessJob(this, null))
    }

    /**
     * The method chosen in the selection dialog is saved for this product and the payment info
     * refreshed (as the confirmed method change does); then [paymentType] decides: nothing more,
     * start the purchase with the stored choices, or swap the method inside the running purchase
     * (a B2C method moves on as verified; a B2B one first needs its purchase data).
     */
    fun selectPaymentMethod(
        paymentMethod: SelectedPaymentMethod?,
        paymentType: PostSelectionAction,
    ) {
        // A null selection throws before anything is saved.
        val method = requireNotNull(paymentMethod)
        accountSession.setDefaultPaymentMethodFor(pendingTickets, method.paymentMethodInfo)
        refreshPaymentMethodInfo()
        when (paymentType) {
            // The method is saved and the payment info refreshed, but the purchase is left as it
            // is.
            PostSelectionAction.DO_NOTHING -> Unit
            PostSelectionAction.START_PURCHASE ->
                purchaseAsLoggedInUser(accountSession.isQuickBuyEnabled(), accountSession.isBiometricAuthEnabled(), method)
            PostSelectionAction.CONTINUE_PURCHASE -> {
                // A B2B choice is only stored. The payment step then collects its purchase data,
                // and the state is not changed.
                if (method is SelectedPaymentMethod.B2B) {
                    selectedPaymentMethod = method
                    continueToPaymentEvent.emit(Unit)
                    return
                }
                logger.log("PurchaseProcess: replacePaymentMethod()")
                val current = purchaseState.value as PurchaseState
                // The method may only be replaced once the purchase is prebooked or later.
                if (current !is PurchaseState.Prebooked &&
                    !purchaseState.isReachable(PurchaseState.Prebooked::class, current::class, emptySet())
                ) {
                    // Reports, for example, "State Idle is not at or after Prebooked".
                    purchaseState.reportError(
                        "State ${current.javaClass.simpleName} is not at or after ${PurchaseState.Prebooked::class.java.simpleName}",
                    )
                }
                selectedPaymentMethod = method
                // Set directly, without checkSuccessor, and then the process is relaunched for
                // VerifiedPaymentMethod.
                purchaseState.value = PurchaseState.VerifiedPaymentMethod
                runPurchaseProcess()
            }
        }
    }

    // endregion

    // region Overrides

    final override fun onCleared() {
        super.onCleared()

        // Clears the shared PaymentLauncher.callback when this view model is cleared.
        PaymentLauncher.callback = null
    }

    // endregion
}
