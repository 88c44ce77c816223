/*
 * Resumes a checkout purchase from the state currently held in the view model's purchase state and
 * carries out the single step that state calls for. Each run reads the current value once. It then
 * does one of three things: calls a flow method on the view model, emits one of the view model's
 * events, or does network work and moves on through transitionTo. Repository calls run on the IO
 * dispatcher and payment authentication on the main dispatcher. Failures inside the try blocks go
 * to handleException with false instead of being rethrown.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout

import com.cyletec.getTraveler
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cyletec.orZero

/**
 * Holds no state of its own, because every read and write goes through the view model passed in. A
 * later call to run therefore sees any state change made since the previous one.
 */
internal class PurchaseStateMachine(private val viewModel: InternationalCheckoutViewModel) {

    /**
     * Logs the resume point, then handles only the state read at that moment. Reaching a further
     * state depends on what transitionTo and the listeners of the emitted events do afterwards.
     */
    suspend fun run() {
        val purchaseState = viewModel.purchaseState
        val stateName = purchaseState.currentStateName
        viewModel.processId
        viewModel.logger.log("PurchaseProcess: resume at state $stateName in #${viewModel.processId}")

        // The value is captured once into state, so each branch works with the fields of this
        // snapshot even if the purchase state changes during a suspend call.
        when (val state = purchaseState.value) {
            is PurchaseState.Idle -> viewModel.runPostPurchaseFlow()
            is PurchaseState.FailedPreconditions -> withContext(Dispatchers.IO) {
                // requireState is called with this branch's state class after the switch to the IO
                // dispatcher and before any repository call.
                purchaseState.requireState(PurchaseState.FailedPreconditions::class)
                try {
                    val preconditions = viewModel.ticketRepository.getUserConsent()
                    // The fetched user consent goes out through resetEvent, and this branch does
                    // not change the state.
                    viewModel.resetEvent.emit(preconditions)
                } catch (e: Exception) {
                    viewModel.handleException(e, false)
                }
            }
            is PurchaseState.AcceptedTerms -> withContext(Dispatchers.IO) {
                purchaseState.requireState(PurchaseState.AcceptedTerms::class)
                try {
                    // Marketing permissions are optional in the update and are stored on the
                    // session before the consent is sent. If either call throws, the consent
                    // update is skipped or incomplete and the code below does not run.
                    state.preconditionsUpdate.marketingPermissions?.let {
                        viewModel.accountSession.setMarketingPermissions(it)
                    }
                    viewModel.ticketRepository.updateUserConsent(state.preconditionsUpdate)
                } catch (e: Exception) {
                    viewModel.handleException(e, false)
                    // Returning here leaves the state at AcceptedTerms, so the move to Idle
                    // happens only when both calls above succeed.
                    return@withContext
                }
                viewModel.transitionTo(PurchaseState.Idle)
            }
            is PurchaseState.Prebooked -> return
            is PurchaseState.Confirmed -> {
                // A payment method that is already chosen skips the whole traveler and payment
                // method fetch.
                if (viewModel.selectedPaymentMethod != null) {
                    viewModel.transitionTo(PurchaseState.VerifiedPaymentMethod)
                } else {
                    withContext(Dispatchers.IO) {
                        purchaseState.requireState(PurchaseState.Confirmed::class)
                        try {
                            val allTraveler = viewModel.ticketingGateway.getTraveler()
                            // Only the travelers' active SwissPass ids are passed to the payment
                            // method lookup.
                            val ids = allTraveler.getActiveSwissPassIds()
                            val paymentMethods = viewModel.ticketRepository.fetchUserPaymentMethods(
                                false,
                                ids
                            )
                            val paymentMethodInfo =
                                viewModel.accountSession.getPaymentMethod(viewModel.pendingTickets)
                            viewModel.selectedPaymentMethod = when (paymentMethodInfo) {
                                is PaymentMethodInfo.B2B -> {
                                    // Takes the first role whose roleId matches and which holds a
                                    // contract with the stored contractId. When no role matches,
                                    // the selection becomes null.
                                    val paymentMethod = paymentMethods.roles.firstOrNull {
                                        it.roleId == paymentMethodInfo.roleId &&
                                                it.contracts.any { cu -> cu.contractId == paymentMethodInfo.contractId }
                                    }
                                    paymentMethod?.let {
                                        SelectedPaymentMethod.B2B(
                                            it,
                                            paymentMethodInfo.contractId,
                                            null
                                        )
                                    }
                                }

                                is PaymentMethodInfo.B2C -> {
                                    val sbbId = paymentMethodInfo.sbbId
                                    // Without a match, the only payment method is used when no roles exist
                                    val paymentMethod =
                                        paymentMethods.allPaymentMethods.firstOrNull { it.identifier == sbbId }
                                            ?: run {
                                                // Example: one payment method whose identifier
                                                // differs from sbbId, with no roles, yields that
                                                // method. Two unmatched methods yield null, and so
                                                // does one unmatched method when any role exists.
                                                if (paymentMethods.allPaymentMethods.size == 1 && paymentMethods.roles.isEmpty()) {
                                                    paymentMethods.allPaymentMethods.first()
                                                } else {
                                                    null
                                                }
                                            }
                                    paymentMethod?.let { SelectedPaymentMethod.B2C(it) }
                                }

                                // This exception is caught by the catch below and reported through
                                // handleException like any fetch failure.
                                null -> throw IllegalStateException("not allowed to have no default paymentMethod in loadPaymentMethodInfo")
                            }
                            // When no method matched, validityEvent is emitted and the state stays
                            // Confirmed.
                            if (viewModel.selectedPaymentMethod != null) {
                                viewModel.transitionTo(PurchaseState.VerifiedPaymentMethod)
                            } else {
                                viewModel.validityEvent.emit(Unit)
                            }
                        } catch (e: Exception) {
                            viewModel.handleException(e, false)
                        }
                    }
                }
            }
            is PurchaseState.ConfirmedAsGuest -> viewModel.confirmGuestPurchase()
            is PurchaseState.BiometricAuthentication -> {
                viewModel.confirmEvent.emit(Unit)
            }
            is PurchaseState.VerifiedPaymentMethod -> {
                // A B2B selection without a reference emits continueToPaymentEvent instead of
                // starting the prebooking flow.
                if (viewModel.isB2BWithoutReference()) {
                    viewModel.continueToPaymentEvent.emit(Unit)
                } else {
                    viewModel.runPrebookingFlow()
                }
            }
            is PurchaseState.Authorized -> withContext(Dispatchers.Main.immediate) {
                // requireState is checked again, this time on the main dispatcher, before the
                // selected payment method is read.
                purchaseState.requireState(PurchaseState.Authorized::class)
                val paymentMethod = viewModel.selectedPaymentMethod
                // A B2B purchase without a payment method of its own (paid by invoice) skips payment
                // authentication and completes with a null transaction id.
                if (paymentMethod is SelectedPaymentMethod.B2B && paymentMethod.requirePurchaseData().paymentMethodDto == null) {
                    viewModel.transitionTo(PurchaseState.DatatransCompleted(state.authorization, null))
                } else {
                    // orZero turns a missing amount into zero, and compareTo ignores scale, so
                    // 0.00 counts as zero here where equals would not. Authentication starts only
                    // for a non-zero amount with performAuthentication set. Example: a totalAmount
                    // of null or 0.00 goes straight to DatatransCompleted.
                    if (state.authorization.totalAmount.orZero().compareTo(BigDecimal.ZERO) != 0
                        && state.authorization.performAuthentication
                    ) {
                        withContext(Dispatchers.Main.immediate) {
                            viewModel.startPaymentAuthentication()
                        }
                    } else {
                        // Skipping authentication still passes through DatatransCompleted, whose
                        // branch hands the null transaction id on to authorizePayment.
                        viewModel.transitionTo(PurchaseState.DatatransCompleted(state.authorization, null))
                    }
                }
            }
            is PurchaseState.DatatransCompleted -> viewModel.authorizePayment(
                state.authorization,
                state.transactionId
            )

            is PurchaseState.FinalizePurchase -> viewModel.finalizePurchase(state.response)
            is PurchaseState.PurchaseCompleted -> {
                // The completed state's fields are copied into PurchaseResultData in constructor
                // order and sent out through navigationEvent.
                viewModel.navigationEvent.emit(
                    PurchaseResultData(
                        state.orderId,
                        state.transactionId,
                        state.confirmation,
                        state.ticketIds,
                        state.warnings
                    )
                )
            }
        }
    }
}
