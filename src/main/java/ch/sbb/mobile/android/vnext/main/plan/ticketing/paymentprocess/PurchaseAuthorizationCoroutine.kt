/*
 * Performs the authorization step of a guest purchase that is in Confirmed. It stores the chosen
 * payment type and card data on the view model's purchase data, then posts a guest
 * initialize-and-prebook request built from that data. The process moves to Authorized when an
 * amount is due and verification is required, and otherwise straight to DatatransCompleted without
 * a transaction id. Any exception, including a missing token or session id, goes through
 * handlePurchaseError.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.GuestPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation

import com.cyletec.AmountConversions
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory

import java.math.BigDecimal

class PurchaseAuthorizationCoroutine(
    private val viewModel: GuestPurchaseProcessViewModel,
    private val paymentMethodType: PaymentMethodType,
    private val creditCardInfo: CreditCardInformation
) {
    suspend fun run() {
        val didSendTracking = viewModel.didSendTracking
        val purchaseData = viewModel.purchaseData
        val purchaseState = viewModel.purchaseState

        purchaseState.assertState(GuestPurchaseProcessViewModel.PurchaseState.Confirmed::class)

        // These are written before the request, so they stay on purchaseData even if the request
        // throws.
        purchaseData.paymentMethodType = paymentMethodType
        purchaseData.creditCardInformation = creditCardInfo

        // Only an unset (null) value becomes true; a value set earlier is left as it is.
        didSendTracking.compareAndSet(null, true)
        try {
            val guestInformation = purchaseData.guestInformation
            // requireNotNull throws IllegalArgumentException inside the try, so a missing purchase
            // token or session id is handled like a failed request.
            val request = GuestPaymentAuthorizationRequestDto(
                purchaseData.requestValidFromNowWithoutDurationCheck,
                guestInformation.email,
                requireNotNull(purchaseData.selectedTicketVariant.purchaseToken),
                requireNotNull(purchaseData.purchaseSessionId),
                purchaseData.placeSelections?.map { it.toDto() },
                guestInformation.firstName,
                guestInformation.lastName,
                guestInformation.dateOfBirth,
                paymentMethodType,
                purchaseData.requestValidFromNowTicket
            )

            val authorizationDto: PaymentMethodAuthorizationDto =
                ApiClientFactory.create(ApiClient.service)
                    .postCommercePurchaseInitializeAndPreBookForGuest(request)

            // A null amount yields null, which is not 0, so it counts as due. Zero in any scale,
            // such as 0.00, has signum 0 and does not.
            val hasAmountDue = AmountConversions.toBigDecimal(authorizationDto.amount)?.signum() != 0
            val needsVerification = authorizationDto.isVerificationRequired
            // Both conditions are needed: 12.50 due with verification goes to Authorized, while
            // 12.50 without verification, or 0.00 in any case, completes at once.
            if (hasAmountDue && needsVerification) {
                viewModel.updateState(
                    GuestPurchaseProcessViewModel.PurchaseState.Authorized(
                        creditCardInfo,
                        authorizationDto
                    )
                )
            } else {
                // nothing to pay or no verification required, complete immediately
                viewModel.updateState(
                    GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted(
                        authorizationDto,
                        null
                    )
                )
            }
        } catch (e: Exception) {
            GuestPurchaseProcessViewModel.handlePurchaseError(viewModel, e)
            didSendTracking.compareAndSet(null, false)
        }
    }
}
