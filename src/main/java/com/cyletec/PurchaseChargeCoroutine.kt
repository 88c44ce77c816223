/*
 * Runs the charge step of a checkout as a suspend function on a coroutine scope. It marks the view
 * model's purchase state and posts one purchase request built from the process id, the
 * authorization's transaction id and the session id. It then hands the response or the failure
 * back to the view model.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.CoroutineScope

class PurchaseChargeCoroutine(
    val checkoutViewModel: InternationalCheckoutViewModel,
    val authorization: PaymentMethodAuthorizationDto,
    val sessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = checkoutViewModel
        viewModel.purchaseState.setValue(BaseCheckoutViewModel.PurchaseState.DatatransCompleted::class)
        try {
            val response: PurchaseResponseDto
            // With isInternational set, the request also carries the selected payment method's B2B
            // data, plus the B2B purchase when that method is a B2B selection, and goes to the
            // non-guest endpoint. Otherwise a three-field request goes to the guest endpoint.
            if (viewModel.isInternational) {
                val method = viewModel.selectedPaymentMethod
                val b2BPurchaseDto: B2BPurchaseDto? =
                    if (method is SelectedPaymentMethod.B2B) method.details.b2bPurchase else null
                // With no method selected, this throws IllegalArgumentException, which the catch
                // below sends to handleError like a failed call.
                val paymentMethod = requireNotNull(viewModel.selectedPaymentMethod)
                val res = TicketPurchaseDto(
                    viewModel.processId,
                    authorization.transactionId,
                    sessionId,
                    b2BPurchaseDto,
                    paymentMethod.b2bData()
                )
                response = ApiClientFactory.get(TicketingRepository.service)
                    .postInternationalPurchaseChargeBookAndPrint(res, true, true)
            } else {
                val res =
                    TicketPurchaseDto(viewModel.processId, authorization.transactionId, sessionId)
                response = ApiClientFactory.get(TicketingRepository.service)
                    .postInternationalPurchaseChargeBookAndPrintForGuest(res, true, true)
            }
            viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.FinalizePurchase(response))
        } catch (e: Exception) {
            // Every Exception from building or sending the request lands here with false instead
            // of propagating.
            viewModel.handleError(e, false)
        }
    }
}
