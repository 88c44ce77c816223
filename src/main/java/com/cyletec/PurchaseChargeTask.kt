package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlin.coroutines.Continuation

/**
 * The charge step of the step-by-step national checkout (CheckoutAuthorizationStep.processAuthorization
 * hands it to withContext once the payment is DatatransCompleted): the purchase session is charged,
 * booked and printed with the authorization's booking token and the Datatrans transaction, as the
 * logged-in user (with the B2B purchase data and role of a B2B method) or as guest, and the answer
 * moves the purchase on to FinalizePurchase. A failure goes to the checkout's error handling.
 */
class PurchaseChargeTask(
    private val viewModel: CheckoutAuthorizationStep,
    private val authorization: PaymentMethodAuthorizationDto,
    private val transactionId: String?,
) : suspend (Any?) -> Any? {

    /** The form CheckoutAuthorizationStep.processAuthorization builds; the continuation is not kept. */
    constructor(
        viewModel: CheckoutAuthorizationStep,
        authorization: PaymentMethodAuthorizationDto,
        transactionId: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, authorization, transactionId)

    override suspend operator fun invoke(scope: Any?): Any? {
        val vm = viewModel
        try {
            val commerceService = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
            val response = if (vm.isInternational) {
                // isInternational is the logged-in flag the checkout reads once (Cache.isLoggedIn).
                val selected = vm.selectedPaymentMethod
                val b2bPurchase = (selected as? SelectedPaymentMethod.B2B)?.purchaseData?.b2bPurchaseDto
                commerceService.postCommercePurchaseChargeBookAndPrint(
                    TicketPurchaseDto(vm.processId, authorization.bookingToken, transactionId, b2bPurchase, selected?.b2BData),
                    true,
                )
            } else {
                commerceService.postCommercePurchaseChargeBookAndPrintForGuest(
                    TicketPurchaseDto(vm.processId, authorization.bookingToken, transactionId),
                    true,
                )
            }
            vm.updatePurchaseState(PurchaseState.FinalizePurchase(response))
        } catch (e: Exception) {
            vm.handleError(e, false)
        }
        return Unit
    }
}
