@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLaunchers
import com.cyletec.TicketOffersFragment as HostFragment
import com.cyletec.AbstractPlaceholder2 as PaymentResult
import com.cyletec.SuccessResult as PaymentResultSuccess
import com.cyletec.PaymentTransactionFailure as PaymentResultFailure
import ch.sbb.mobile.android.vnext.common.exceptions.PaymentProcessUserFacingException as PurchaseErrorFactory
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacementReceiver
import androidx.compose.ui.layout.Placeable as PlaceableItem
import androidx.compose.ui.unit.IntOffset as PackedOffset

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.datatrans.payment.api.TransactionSuccess
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.CancellationException

import androidx.viewbinding.ViewBindings
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.viewModelScope
/**
 * The cases of DispatchingLambda that no file of the tree builds (7 and 8, the Compose offset
 * placements; 12, the purchase-offer footer; 13, the payment-method setup result; 24, the link
 * interaction styling, with its constructor), moved out of it as they stand; this file stays out of
 * the build.
 */
class DispatchingLambdaLibrary(
    val caseId: Int,
    val state: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * The holder argument is never stored. This constructor always builds case 24 with the range
     * as state and the interaction as extra.
     */
    constructor(holder: ConditionHolder, range: Range2, interaction: LinkInteraction) : this(24, range, interaction)

    public override fun invoke(value: Any?): Any? {
        when (caseId) {
            // Moved as they stand: nothing in the build or the whole set builds kinds 11 (ConfirmPurchaseSuspendLambda is out), 14 and 17 (only SwitchedFunctionLibrary).
            11 -> {
                val viewModel = (state as ParkAndRailLoggedInPurchaseProcessViewModel)
                val authorized = extra as ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized
                when (val purchaseState1 = value as PaymentResult) {
                    is PaymentResultSuccess -> viewModel.setPurchaseState(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted(authorized.paymentMethodAuthorization, purchaseState1.transaction.transactionId))
                    is PaymentResultFailure -> viewModel.purchaseFailed(PurchaseErrorFactory.fromError(purchaseState1.error))
                    else -> {
                        if (purchaseState1 != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation ends the purchase through purchaseFailed, the same way as
                        // a real failure.
                        viewModel.purchaseFailed(PurchaseErrorFactory.forCancellation())
                    }
                }
                return Unit
            }
            14 -> {
                val listener = (state as PaymentMethodsFragment2)
                val type = extra as PaymentMethodType
                value as View
                listener.onPaymentMethodSelected(type)
                return Unit
            }
            17 -> {
                val coordinator = (state as ShutdownCoordinator)
                val causeException = (extra as Throwable?)
                val completionCause = value as Throwable?
                synchronized(coordinator.stateLock) {
                    // A cancellation is never attached as suppressed. A real completion failure is
                    // kept on the original cause, so the first cause stays the primary one.
                    if (causeException != null && completionCause != null && completionCause !is CancellationException) {
                        ThrowableUtils.addSuppressed(causeException, completionCause)
                    }
                    coordinator.closeCause = causeException
                    coordinator.stateFlow.value = RunnerPhase.ShutDown
                }
                return Unit
            }
            7 -> {
                val node = (state as OffsetPlacementNode)
                val placeable = (extra as PlaceableItem)
                val scope = (value as PlacementReceiver)
                // An RTL-aware node is mirrored in right-to-left layouts. Otherwise it is placed
                // at the absolute position.
                if (node.rtlAware) {
                    with(scope) { placeable.placeRelative(scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY)) }
                }
                else scope.place(placeable, scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY), 0f)
                return Unit
            }
            8 -> {
                val node = state as OffsetProviderNode
                val placeable = extra as PlaceableItem
                val scope = (value as PlacementReceiver)
                val packed = (node.offsetProvider.invoke(scope) as PackedOffset).packedValue
                if (node.rtlAware) {
                    // The packed offset keeps x in the high 32 bits and y in the low 32 bits. For
                    // example, 0x0000000A_FFFFFFEC gives x 10 and y -20, since toInt keeps the
                    // sign of the low half.
                    with(scope) { placeable.placeRelativeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
                }
                else with(scope) { placeable.placeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
                return Unit
            }
            12 -> {
                val fragment = state as PurchaseOfferFragment
                val paymentMethodSelection = extra as PaymentMethodSelection
                value as View
                val canPurchase = paymentMethodSelection.canPurchase
                val missingInfoCount = paymentMethodSelection.missingInfoCount
                val info: PaymentMethodInfo? = paymentMethodSelection.paymentMethodInfo
                val type = info?.type
                (fragment.binding as OfferFooterBinding).payButton.setWobbling(false)
                // Clicks do nothing until the user state has loaded.
                if ((fragment.userState.value as LoadState).isLoaded()) {
                    if (!canPurchase) {
                        // Missing park-and-rail info takes priority. Otherwise a purchase that is
                        // not allowed only refreshes the offer.
                        if (missingInfoCount > 0) fragment.openParkAndRailInfo(PurchaseOfferFragment.INFO_TARGET)
                        else fragment.refreshOffer()
                    }
                    else {
                        var selected: SelectedPaymentMethod.B2C? = null
                        val googlePay = PaymentMethodType.GOOGLE_PAY
                        // Only Google Pay is passed as an explicit selection. Any other type
                        // passes null.
                        if (type == googlePay) {
                            val label = fragment.requireContext().getString(R.string.label_google_pay)
                            selected = SelectedPaymentMethod.B2C(PaymentMethodDto.StandardPaymentMethodDto("Google Pay", label, "", emptyList(), googlePay, null, false))
                        }
                        fragment.purchaseAsLoggedInUser(selected)
                    }
                }
                return Unit
            }
            13 -> {
                val viewModel = (state as PaymentMethodSetupViewModel)
                val paymentMethod2 = extra as PaymentMethodInitDto
                val purchaseState22 = value as PaymentResult
                // The pending initialization is cleared first for every result, so a later
                // initialization is never blocked by this one.
                viewModel.pendingInitialization = null
                val loadingState = viewModel.loadingState
                when (purchaseState22) {
                    is PaymentResultSuccess -> {
                        val transaction: TransactionSuccess = purchaseState22.transaction
                        val type2 = PaymentMethodType.Companion.fromDatatransType(transaction.paymentMethodType)
                        val paymentMethodId = paymentMethod2.id
                        val transactionId2 = transaction.transactionId
                        val reference = paymentMethod2.reference
                        val previousJob = viewModel.confirmJob
                        // Any earlier confirmation job is cancelled, so only one registration runs
                        // at a time.
                        if (previousJob != null) previousJob.cancel(null)
                        val scope = viewModel.viewModelScope
                        viewModel.confirmJob = CoroutineLaunchers.startJob(scope, CoroutineDispatchers.background, null, PaymentMethodRegistration(viewModel, type2, transactionId2, reference, paymentMethodId, null), 2)
                    }
                    is PaymentResultFailure -> {
                        viewModel.errorEvents.send(PaymentErrorMapper.fromError(purchaseState22.error))
                        loadingState.value = null
                    }
                    else -> {
                        if (purchaseState22 != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation clears loading without sending an error. On success,
                        // loading is left as it is.
                        loadingState.value = null
                    }
                }
                return Unit
            }
            24 -> {
                val range = (state as Range2)
                val interactionState = (extra as LinkInteraction).state
                val applier = value as StyleApplier
                val link = range.item as StyledLink
                val baseStyle = link.styles()?.base
                // each active interaction layers its style over the previous one
                var focusedStyle: TextStyling? = if ((interactionState.activeBits() and 1) != 0) link.styles()?.focused else null
                if (baseStyle != null) focusedStyle = baseStyle.merge(focusedStyle)
                var hoveredStyle: TextStyling? = if ((interactionState.activeBits() and 2) != 0) link.styles()?.hovered else null
                if (focusedStyle != null) hoveredStyle = focusedStyle.merge(hoveredStyle)
                var pressedStyle: TextStyling? = null
                if ((interactionState.activeBits() and 4) != 0) {
                    val styles = link.styles()
                    if (styles != null) pressedStyle = styles.pressed
                }
                if (hoveredStyle != null) pressedStyle = hoveredStyle.merge(pressedStyle)
                val flag = BooleanFlag()
                applier.current = applier.source.withStyle(CaseLambda(flag, range, pressedStyle))
                return Unit
            }
        }
        return Unit
    }
}
