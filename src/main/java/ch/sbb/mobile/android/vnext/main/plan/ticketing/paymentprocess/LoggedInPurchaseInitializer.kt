/*
 * Initializes and pre-books a logged-in purchase while it is in the Confirmed state. It resolves
 * the payment method from the selected B2C or B2B entry and builds a
 * PaymentAuthorizationRequestDto from it and the purchase data. It posts that request to the
 * initialize-and-prebook endpoint and moves the state machine to Authorized with the response. Any
 * exception raised after the state check goes to handleError, including the requireNotNull and
 * error calls and a failed cast of a place selection.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import com.cyletec.ApiClientFactory
import com.cyletec.ApiClient

internal class LoggedInPurchaseInitializer(
    private val viewModel: LoggedInPurchaseProcessViewModel,
) {
    suspend operator fun invoke() = with(viewModel) {
        val buyTicketData = purchaseData
        // Unlike the steps below, this check is outside the try, so a wrong state is thrown to the
        // caller.
        stateMachine.requireState(LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed::class)

        try {
            val paymentMethodSummaryValue = paymentMethodFlow.value as SelectedPaymentMethod?
            val paymentMethod = when (paymentMethodSummaryValue) {
                is SelectedPaymentMethod.B2C -> paymentMethodSummaryValue.paymentMethod
                is SelectedPaymentMethod.B2B -> paymentMethodSummaryValue.requirePurchaseData().paymentMethodDto
                // A missing selection throws an IllegalStateException, which the catch below sends
                // to handleError.
                null -> error("missing payment method")
            }
            // Google Pay sends no method id and instead overrides the method type, giving the pair
            // null to GOOGLE_PAY. Any other method sends its identifier with no override. A null
            // payment method yields null to null.
            val (paymentMethodId, paymentMethodTypeOverride) = if (paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY) {
                null to paymentMethod.paymentMethodType
            } else {
                paymentMethod?.identifier to null
            }
            val requestBody = PaymentAuthorizationRequestDto(
                checkForDoublePurchase = !buyTicketData.allowDuplicateTickets,
                requestValidFromNowTicketWithoutValidityDurationCheck = buyTicketData.validFromNowWithoutDurationCheck,
                paymentMethodId = paymentMethodId,
                purchaseToken = requireNotNull(buyTicketData.ticketVariant?.purchaseToken),
                purchaseSessionId = requireNotNull(buyTicketData.purchaseSessionId),
                placeSelections = buyTicketData.placeSelections?.map { (it as NationalPlaceSelections).toDto() },
                b2BDataDto = requireNotNull(paymentMethodFlow.value).b2BData,
                overridePaymentMethodType = paymentMethodTypeOverride,
                validFromNowTicket = buyTicketData.validFromNowTicket,
                enforce3DSecure = buyTicketData.enforce3DSecure,
            )
            val authorizationResponse = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
                .postCommercePurchaseInitializeAndPreBook(requestBody)
            updateState(
                LoggedInPurchaseProcessViewModel.PurchaseState.Authorized(
                    authorizationResponse
                )
            )
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }
}
