/*
 * Authorizes a split national payment for a guest at checkout. The purchase must already be in
 * ConfirmedAsGuest. The guest payment type, the prebooked token and processId form the request,
 * and the service's answer moves the purchase to Authorized together with the card from the
 * confirmed state. SplitPaymentAuthorizationGuestCoroutine is the suspend lambda that runs this
 * step. Failures inside the step go to the view model's exception handling with the snackbar flag
 * false.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalSplitPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import kotlin.coroutines.Continuation

private suspend fun InternationalCheckoutViewModel.authorizeSplitPaymentAsGuest() {
    // This is read outside the try, so anything this call throws is not passed to handleError.
    val currentPurchaseState = purchaseState.requireState(PurchaseState.ConfirmedAsGuest::class)
    return try {
        // A missing guest payment type or missing prebooked data throws IllegalArgumentException.
        // The catch below hands it to handleError like a service failure.
        val paymentType = selectedGuestPaymentType ?: throw IllegalArgumentException("Required value was null.")
        val pan = currentPurchaseState.creditCard
        val selectedPrebook =
            (prebookedState.value.dataOrNull() ?: throw IllegalArgumentException("Required value was null.")) as CheckoutPrebooked
        val authorizationRequest =
            NationalSplitPaymentAuthorizationGuestRequestDto(
                paymentType,
                selectedPrebook.token,
                processId,
            )
        val paymentMethodAuthorization =
            PurchaseServiceResolver.resolve(PurchaseRepository.serviceHolder)
                .postSplitNationalPurchaseInitializePaymentForGuest(authorizationRequest)
        // The last flag is true only when the guest chose GOOGLE_PAY.
        updatePurchaseState(
            PurchaseState.Authorized(
                pan,
                paymentMethodAuthorization,
                paymentType == PaymentMethodType.GOOGLE_PAY,
            ),
        )
    } catch (error: Exception) {
        handleError(error, false)
    }
}

private fun InternationalCheckoutViewModel.updatePurchaseState(state: PurchaseState) = transitionTo(state)

private fun InternationalCheckoutViewModel.handleError(error: Exception, showSnackbar: Boolean) = handleException(error, showSnackbar)

/**
 * The guest authorization CheckoutAuthorizationStep.confirmGuestPurchase runs on IO (the guest twin
 * of PaymentAuthorizationCoroutine): the split national payment initialized for the guest, then the
 * Authorized state (authorizeSplitPaymentAsGuest above). The Java form's continuation is not kept.
 */
class SplitPaymentAuthorizationGuestCoroutine(
    private val viewModel: CheckoutAuthorizationStep
) : suspend (Any?) -> Any? {

    constructor(viewModel: CheckoutAuthorizationStep, completion: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: Any?): Any? {
        viewModel.authorizeSplitPaymentAsGuest()
        // Returns Unit once the step finishes. Exceptions caught inside the step do not reach the
        // caller.
        return Unit
    }
}
