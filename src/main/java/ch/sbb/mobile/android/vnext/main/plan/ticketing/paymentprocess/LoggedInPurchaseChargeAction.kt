/*
 * Charges a logged-in purchase after Datatrans has completed and hands the charge response to the
 * state machine. A B2B purchase DTO is added only when the selected payment method is B2B. The
 * selected method's B2B data is sent with every charge. On success the state moves to
 * FinalizePurchase; any exception goes to handleError.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import com.cyletec.ApiClientFactory
import com.cyletec.ApiClient

internal class LoggedInPurchaseChargeAction(
    private val viewModel: LoggedInPurchaseProcessViewModel,
    private val authorization: PaymentMethodAuthorizationDto,
    private val datatransId: String?
) {
    suspend operator fun invoke() = with(viewModel) {
        // The state check and the B2B lookup below run before the try, so whatever they throw is
        // not routed to handleError.
        stateMachine.requireState(LoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted::class)
        val b2bPurchaseDto = when {
            // For a B2C method this stays null and the charge carries no B2B purchase DTO.
            paymentMethodFlow.isB2B() -> {
                paymentMethodFlow.asB2B().requirePurchaseData().b2bPurchaseDto
            }
            else -> null
        }
        try {
            val chargeResponseDto = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
                .postCommercePurchaseChargeBookAndPrint(
                    TicketPurchaseDto(
                        requireNotNull(purchaseData.purchaseSessionId),
                        authorization.bookingToken,
                        datatransId,
                        b2bPurchaseDto,
                        requireNotNull(paymentMethodFlow.value as SelectedPaymentMethod?).b2BData
                    ),
                    true
                )
            // The next step of the flow is driven through this FinalizePurchase state, which
            // carries the raw charge response.
            updateState(LoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase(chargeResponseDto))
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
