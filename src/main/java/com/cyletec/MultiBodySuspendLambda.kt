@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec
import androidx.work.Logger as WorkLogger

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.Intent
import android.net.NetworkRequest
import androidx.work.NetworkType
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel as PaymentProcessViewModel
import ch.sbb.spc.SwissPassLoginClient
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Synthetic state-machine for suspend lambdas with multiple independent code bodies. */
class MultiBodySuspendLambda(
    @JvmField var receiver: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val input: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 means not yet started, and each suspension sets it
     * before suspending. A resume with a label a body does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    constructor(firstArg: Any?, input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, firstArg, input, completion, caseIndex)

    constructor(input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, input, completion, caseIndex)

    /**
     * Builds a fresh instance so that each call runs with its own label from 0. For cases 1, 2,
     * 10, 15, 21, 22, 24, 25, 26 and 28 the lambda argument becomes the receiver, and for case 14
     * it becomes firstArg. All other cases copy the captured fields and ignore the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val created = when (caseIndex) {
            0 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 0)
            1 -> MultiBodySuspendLambda(firstArg, input, next, 1).also { it.receiver = value }
            4 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 4)
            5 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 5)
            7 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 7)
            8 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 8)
            9 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 9)
            11 -> MultiBodySuspendLambda(firstArg, input, next, 11)
            16 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 16)
            17 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 17)
            18 -> MultiBodySuspendLambda(firstArg, input, next, 18)
            19 -> MultiBodySuspendLambda(firstArg, input, next, 19)
            20 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 20)
            21 -> MultiBodySuspendLambda(firstArg, input, next, 21).also { it.receiver = value }
            22 -> MultiBodySuspendLambda(firstArg, input, next, 22).also { it.receiver = value }
            23 -> MultiBodySuspendLambda(input, next, 23)
            24 -> MultiBodySuspendLambda(firstArg, input, next, 24).also { it.receiver = value }
            27 -> MultiBodySuspendLambda(firstArg, input, next, 27)
            else -> MultiBodySuspendLambda(receiver, firstArg, input, next, 29)
        }
        // The cast is only to match the signature; the instance is still this class and is resumed
        // through invokeSuspend.
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Never runs the body on this instance; a new copy from create starts at label 0, so one
        // lambda object can be invoked many times.
        return (create(p1, p2 as Continuation<*>) as MultiBodySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                val option = firstArg as UpgradeOption
                val sheet = receiver as TravelClassSheet
                val upgradeId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        upgradeId = TravelClassSheet.loadUpgradeId(sheet, option, this)
                        if (upgradeId === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> upgradeId = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val id = upgradeId as String?
                if (id != null) {
                    TravelClassSheet.showUpgrade(sheet, option.displayName(), MultiBodyFunction(sheet, id, input as TravelClass, 12))
                }
                Unit
            }
            1 -> {
                val loaded: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val ctx = firstArg as Context
                    val id = input as String
                    loaded = try {
                        val source = CommutingRouteSource(0, ctx)
                        // The argument is no longer needed, so it is cleared before the
                        // suspension.
                        receiver = null
                        label = 1
                        CoroutineBuilders.withContext(Dispatchers.IO, CommutingRouteLambda(source, id, null, 1), this)
                    } catch (e: Throwable) {
                        return false
                    }
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    loaded = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        return false
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A route that is not paused gives true. A failed load or a result of another type
                // gives false.
                try {
                    val rc = loaded as CommutingRouteDto;
                    !rc.paused
                } catch (e: Throwable) {
                    false
                }
            }
            4 -> {
                val event = firstArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only an event equal to the filter key is forwarded. Any other event
                        // completes without sending.
                        if ((receiver as KeyFilter).key == event) {
                            label = 1
                            if ((input as ProducerSink).channel.send(this, event) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((receiver as EventHandler).handle(firstArg as UiEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (input as Disposable?)?.dispose()
                Unit
            }
            7 -> {
                val owner = receiver as PaymentProcessViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The guest data has to be set before the setup runs on the IO dispatcher,
                        // and completion is signalled only after that setup returned.
                        owner.purchaseData.guestUserData = firstArg as GuestUserData
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, PaymentSetupLambda(owner, input as Context, null, 5), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                owner.completedEvents.emit(Unit)
                Unit
            }
            8 -> {
                val outer = firstArg as TravelcardListViewModel
                val cards = outer.travelcards
                val cardId = receiver as Long?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With no id the card exists only in memory, so it is dropped by
                        // identifier without touching the database.
                        if (cardId == null) {
                            val identifier = input as String
                            // Compare-and-set loop: when another writer replaced the list between
                            // read and set, the removal is redone on the newer list. A missing
                            // identifier removes nothing and still sets a copy.
                            do {
                                val current = cards.getValue()
                                val list = (current as List<Any?>).toMutableList()
                                val match = current.firstOrNull { (it as InternationalTravelcardModel).identifier == identifier }
                                list.remove(match)
                            } while (!cards.compareAndSet(current, list))
                            return Unit
                        }
                        val database = requireNotNull(outer.database)
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, TravelcardDeleteLambda(database, cardId, null, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs only after the database delete returned. A failing delete throws before
                // this point, so the list keeps the card.
                do {
                    val current = cards.getValue()
                    val list = (current as List<Any?>).toMutableList()
                    val match = current.firstOrNull { (it as InternationalTravelcardModel).id == cardId }
                    list.remove(match)
                } while (!cards.compareAndSet(current, list))
                Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = (receiver as PreferenceRepository).store
                        val transform = MultiBodyTransformLambda(firstArg as PreferenceEntry, input as Long?, null, 18)
                        label = 1
                        // The update's return value is the result of this branch, so
                        // COROUTINE_SUSPENDED passes up without an explicit check.
                        store.update(StoreUpdateLambda(transform, null, 1), this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                val state: MutableState
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        state = firstArg as StateHolder
                        val data = ((input as SettingsProvider).storeLazy.getValue() as PreferenceStore).getData()
                        receiver = state
                        label = 1
                        // Only the first emitted value is taken, and the state is kept in receiver
                        // across the suspension.
                        value = FlowOperators.first(data, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        state = receiver as StateHolder
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state.setValue(value)
                Unit
            }
            16 -> {
                val rows: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val database = receiver as LocalDatabase
                        val contractId = firstArg as String
                        val positionId = input as String?
                        val args = arrayOf(contractId, positionId ?: "")
                        val mapper = RowMapperLambda(2, null, 9)
                        label = 1
                        rows = DatabaseQueries.query(database, null, "contract_id = ? AND position_id = ?", args, 1, null, mapper, this, 17)
                        if (rows === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> rows = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (rows as List<*>).firstOrNull()
            }
            17 -> {
                val activity = firstArg as WebLinkActivity
                val self = receiver as LinkClickHandler
                var link = input as String
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ViewExtensions.setVisible(self.progressIndicator, true, 0, false, 6)
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val resolved: Any?
                    if (label == 0) {
                        val resolver = activity.linkResolver.getValue() as LinkResolver
                        label = 1
                        resolved = resolver.resolve(link, this)
                        if (resolved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        resolved = result.getOrThrow()
                    }
                    val resolvedLink = resolved as String?
                    if (resolvedLink != null) {
                        link = resolvedLink
                    }
                } catch (e: Exception) {
                    // keep the unresolved link
                }
                // The progress indicator is hidden on both paths, since every Exception from
                // resolving is caught above.
                ViewExtensions.setVisible(self.progressIndicator, false, 0, false, 6)
                val urlLogic = link.trim().replace("\"", "", false)
                val uri = Uri.parse(if (!urlLogic.contains("://", false)) "http://" + urlLogic else urlLogic)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                Unit
            }
            18 -> {
                val confirmedPermissions = input as ArrayList<*>
                val self = firstArg as MarketingPermissionsViewModel
                val uiState = self.uiState
                val previousPermissions: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = self.uiStateSource.flow.getValue()!!
                        previousPermissions = (current as PermissionsUiState).permissions
                        // The confirmed choices are shown at once with the loading flag set,
                        // before the server confirms them.
                        uiState.updateState(null, PermissionsUiState(confirmedPermissions, true))
                    }
                    1 -> previousPermissions = receiver as List<*>?
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val permissions = confirmedPermissions.map { confirmed ->
                            val cast = confirmed as MarketingPermissionChoice
                            DifferentiatedMarketingPermissionDto(cast.category, cast.granted)
                        }
                        val dto = PurchasePreconditionsUpdateDto(permissions, null)
                        // The previous permissions are kept in receiver across the suspension, so
                        // a failure can restore them.
                        receiver = previousPermissions
                        label = 1
                        if (self.userRepository.updatePurchasePreconditions(dto, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                    // The choices are cached and shown as final only after the update returned
                    // without an exception.
                    self.permissionCache.saveConfirmed(confirmedPermissions)
                    uiState.updateState(null, PermissionsUiState(confirmedPermissions, false))
                } catch (e: Exception) {
                    self.errorEvents.send(ErrorMapper.from(e))
                    // On failure the UI returns to the permissions from before, and the error is
                    // sent as an event.
                    uiState.updateState(null, PermissionsUiState(previousPermissions, false))
                }
                Unit
            }
            19 -> {
                val self = firstArg as ParkAndRailViewModel
                val loading = self.loading
                // Starts as passed and is only replaced when payment is not ready or a step fails.
                var outcome: PaymentCheckOutcome = PaymentCheckPassed.INSTANCE
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        loading.updateState(null, true)
                    }
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val methods: PaymentMethodsDto
                    val readyToPay: Any?
                    if (label == 2) {
                        methods = receiver as PaymentMethodsDto
                        readyToPay = result.getOrThrow()
                    } else {
                        val preferredPaymentMethodsResult: Any?
                        if (label == 0) {
                            label = 1
                            preferredPaymentMethodsResult = UserRepository.loadPaymentMethods(self.userRepository, false, null, this, 2)
                            if (preferredPaymentMethodsResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            preferredPaymentMethodsResult = result.getOrThrow()
                        }
                        methods = preferredPaymentMethodsResult as PaymentMethodsDto
                        // The loaded methods are stored and the payment state refreshed before the
                        // readiness check, including when that check is skipped.
                        self.paymentMethodStore.update(methods)
                        self.refreshPaymentState()
                        // With items in the basket, readiness is taken as true and the device
                        // check does not run.
                        if ((self.basketState.flow.getValue() as BasketState).itemCount > 0) {
                            // the basket already holds items, no further check needed
                            readyToPay = true
                        } else {
                            // Kept in receiver because the selection fallback below still needs
                            // the methods after the readiness check resumes.
                            receiver = methods
                            label = 2
                            readyToPay = PaymentAvailability.isReadyToPay(input as Context, this)
                            if (readyToPay === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    if (!(readyToPay as Boolean)) {
                        outcome = PaymentMethodSelectionRequired(PaymentMethodsDto.allowedPaymentMethods(methods, false, 3))
                    }
                } catch (e: Exception) {
                    outcome = PaymentCheckFailed(ErrorMapper.from(e))
                }
                // Loading is cleared whether the check passed or an exception was caught, and then
                // exactly one outcome is emitted.
                loading.updateState(null, false)
                self.paymentCheckEvents.emit(outcome)
                Unit
            }
            20 -> postPaymentMethod(result)
            21 -> {
                val state = input as LoadKey
                val self = firstArg as SharedLoader
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = CoroutineBuilders.async(
                            receiver as Scope,
                            self.config.context.getValue() as ScopeContext,
                            null,
                            SharedLoadLambda(self, state, null, 1),
                            2
                        )
                        // The async job is registered for this key first, and the handle returned
                        // by the cache is what gets awaited.
                        val pending = DeferredCache.register(state, job).handle()
                        label = 1
                        // As in case 9, the await result is returned directly, which also passes
                        // COROUTINE_SUSPENDED up.
                        pending.await(this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            22 -> runAction(result)
            23 -> checkSingleActiveTicket(result)
            24 -> completeWithResult(result)
            27 -> applyFavoriteAction(result)
            else -> {
                val authResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        authResult = (receiver as SwissPassLoginClient).requestAuthentication(firstArg as AuthenticationRequest, input as String, this)
                        if (authResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> authResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                authResult as AuthenticationResult
                throw NullPointerException()
            }
        }
    }

    private fun postPaymentMethod(result: Result<Any?>): Any? {
        val viewModel = receiver as PaymentMethodViewModel
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 2) {
                result.getOrThrow()
                return Unit
            }
            val initResult: Any?
            if (label == 0) {
                val request = firstArg as PaymentMethodRequestDto
                label = 1
                initResult = ApiFactory.create(UserRepository.paymentApi).postUserPaymentMethods(request, this)
                if (initResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
                initResult = result.getOrThrow()
            }
            val dto = initResult as PaymentMethodInitDto
            val card = input as Card?
            if (card == null) {
                viewModel.pendingInit = dto
            }
            // Set before the main-thread step so the resume under label 2 only rethrows its
            // failure and returns.
            label = 2
            if (CoroutineBuilders.withContext(MainDispatcher.INSTANCE, MultiBodyTransformLambda(dto, card, viewModel, null, 25), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            viewModel.errorEvents.send(ErrorMapper.from(e))
            viewModel.pendingSelection.setValue(null)
            return Unit
        }
    }

    private fun runAction(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if ((firstArg as ActionDispatcher).dispatch(receiver as Scope, input as Action, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun checkSingleActiveTicket(result: Result<Any?>): Any? {
        val self = input as TicketRefundViewModel
        val state = self.refundState
        val sameTicketGroupIds: Set<Any?>
        val ticketGroup: TicketGroup
        val activeTicketsResult: Any?
        if (label == 2) {
            sameTicketGroupIds = firstArg as Set<Any?>
            ticketGroup = receiver as TicketGroup
            activeTicketsResult = result.getOrThrow()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.getOrThrow()
                    state.updateState(null, RefundCheckLoading.INSTANCE)
                    val ticketId = self.ticket.id
                    label = 1
                    loaded = CoroutineBuilders.withContext(Dispatchers.IO, TicketGroupLambda(self.ticketGroups, ticketId, null, 0), this)
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> loaded = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val loadedGroup = loaded as TicketGroup?
            val loadedIds = loadedGroup?.ticketIds
            // A missing group or missing id set means no refund check is possible, and the result
            // is reported as not allowed.
            if (loadedGroup == null || loadedIds == null) {
                state.updateState(null, RefundCheckResult(false))
                return Unit
            }
            ticketGroup = loadedGroup
            sameTicketGroupIds = loadedIds as Set<Any?>
            // Group and ids are stored in the fields because they are needed after the active
            // tickets load resumes.
            receiver = ticketGroup
            firstArg = sameTicketGroupIds
            label = 2
            activeTicketsResult = self.activeTickets.load(this)
            if (activeTicketsResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val count = (activeTicketsResult as List<TicketDto>).count {
            it.ticketId in sameTicketGroupIds && it.refundState == RefundState.NORMAL
        }
        // Allowed only when exactly one active ticket of the group is in NORMAL refund state.
        // Zero, or two or more, gives not allowed, and the group id is then not recorded.
        if (count == 1) {
            self.ticketGroupId = ticketGroup.groupId
            state.updateState(null, RefundCheckResult(true))
        } else {
            state.updateState(null, RefundCheckResult(false))
        }
        return Unit
    }

    private fun completeWithResult(result: Result<Any?>): Any? {
        val deliverable: DeferredResult
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver
                deliverable = firstArg as DeferredResult
                val block = input as Function2<Any?, Any?, Any?>
                // A failure thrown by the block, either at once or on resume, completes the result
                // with a failure instead of propagating. Only a normal value reaches completeWith
                // below.
                value = try {
                    // receiver is switched from the scope to the result before the call, because
                    // only the result is needed after a resume.
                    receiver = deliverable
                    label = 1
                    block.invoke(scope, this)
                } catch (mishap: Throwable) {
                    deliverable.completeWith(CompletedFailure(false, mishap))
                    return Unit
                }
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                deliverable = receiver as DeferredResult
                value = try {
                    result.getOrThrow()
                } catch (mishap: Throwable) {
                    deliverable.completeWith(CompletedFailure(false, mishap))
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        deliverable.completeWith(value)
        return Unit
    }

    private fun applyFavoriteAction(result: Result<Any?>): Any? {
        val action = firstArg as FavoriteAction
        val controller = input as FavoritePlacesController
        val recentPlaces = controller.recentPlaces
        val favoritePlaces = controller.favoritePlaces
        val database = controller.database
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2 && label != 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val place: Place
            if (label == 0) {
                place = action.targetPlace()
                // The place is stored in receiver so that it is still available after the database
                // call resumes.
                receiver = place
                // The chosen label records the kind of action, and after the database write it
                // selects which lists change.
                when (action) {
                    is RemoveFavorite -> {
                        label = 1
                        if (database.setFavorite(place, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    is AddFavorite -> {
                        label = 2
                        if (database.setFavorite(place, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    is AddSuggestedFavorite -> {
                        label = 3
                        if (database.setFavorite(place, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                place = receiver as Place
                result.getOrThrow()
            }
            // The lists are changed only after the database write succeeded. The place moves to
            // the front of its new list.
            when (label) {
                1 -> {
                    favoritePlaces.remove(place)
                    recentPlaces.add(0, place)
                }
                2 -> {
                    recentPlaces.remove(place)
                    favoritePlaces.add(0, place)
                }
                else -> {
                    controller.suggestedPlaces.remove(place)
                    favoritePlaces.add(0, place)
                }
            }
            controller.refresh()
        } catch (e: Exception) {
            FavoritePlacesController.TAG
            e.message
        }
        return Unit
    }
}
