/*
 * Runs the authorization step of a checkout purchase as a suspend lambda. It first requires the
 * view model to be in VerifiedPaymentMethod. It then builds a split national authorization request
 * from the selected payment method and the prebooked offer, and posts it through CommerceService.
 * Finally it moves the purchase state to Authorized. An exception after the state check goes to
 * the view model's handleError and is not rethrown.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalSplitPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlin.coroutines.Continuation

/**
 * Only the view model is captured, so every request value is read when the lambda runs, not when
 * it is constructed.
 */
class PaymentAuthorizationCoroutine(
    private val viewModel: CheckoutAuthorizationStep
) : suspend (Any?) -> Any? {

    /**
     * The form CheckoutAuthorizationStep.confirmPurchase hands to withContext; its continuation is
     * always null and is not kept.
     */
    constructor(viewModel: CheckoutAuthorizationStep, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored.
     */
    override suspend operator fun invoke(scope: Any?): Any? {
        val vm = viewModel
        // The purchase state machine runs this at VerifiedPaymentMethod (a move to it again was
        // no successor and threw), so every failure below is handled from there.
        vm.purchaseState.requireState(PurchaseState.VerifiedPaymentMethod::class)
        try {
            val selectedPaymentMethod = vm.selectedPaymentMethod
                ?: throw IllegalStateException("missing payment method")
            // A B2B selection without purchase data gives a null payment method, so both the
            // identifier and paymentOptional end up null.
            val paymentMethod: PaymentMethodDto? = when (selectedPaymentMethod) {
                is SelectedPaymentMethod.B2C -> selectedPaymentMethod.paymentMethod
                is SelectedPaymentMethod.B2B -> selectedPaymentMethod.purchaseData?.paymentMethodDto
            }

            // Exactly one of identifier and paymentOptional comes from the method. For Google Pay,
            // identifier is null and paymentOptional is GOOGLE_PAY. For any other method,
            // identifier is the method's identifier and paymentOptional is null.
            val isGooglePay = paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY
            val identifier = if (isGooglePay) null else paymentMethod?.identifier
            val paymentOptional = if (isGooglePay) paymentMethod?.paymentMethodType else null
            // Missing prebooked data, or data that is not a CheckoutPrebooked, throws here and
            // ends in handleError.
            val data = requireNotNull(vm.prebookedState.value.data) as CheckoutPrebooked
            // The duplicate-check flag is the inverse of allowDuplicateTickets.
            val payloadRequest = NationalSplitPaymentAuthorizationRequestDto(data.prebookedOffer, vm.processId, identifier, !vm.allowDuplicateTickets, selectedPaymentMethod.b2BData, paymentOptional, vm.enforce3DSecure)
            val paymentAuthorization: PaymentMethodAuthorizationDto = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).postSplitNationalPurchaseInitializePayment(payloadRequest)
            vm.updatePurchaseState(PurchaseState.Authorized(null, paymentAuthorization, isGooglePay))
        } catch (e: Exception) {
            vm.handleError(e, false)
        }

        // Unit is returned on success and on failure alike, so the outcome can only be seen
        // through the purchase state or handleError.
        return Unit
    }
}
