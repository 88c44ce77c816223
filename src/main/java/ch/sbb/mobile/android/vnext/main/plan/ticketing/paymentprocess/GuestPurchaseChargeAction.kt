/*
 * Charges a guest purchase once Datatrans has completed, then finalizes and publishes the ticket.
 * It builds a TicketPurchaseDto from the view model's purchase data, the booking token and the
 * guest id, and posts it to the guest charge endpoint. The response goes to finalizePurchase, and
 * the stored ticket is emitted on navigationEvents. Biometric auth is switched off whether the
 * purchase succeeds or fails.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import com.cyletec.ApiClientFactory
import com.cyletec.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuestPurchaseChargeAction(
    private val viewModel: GuestPurchaseProcessViewModel,
    private val authorization: PaymentMethodAuthorizationDto,
    private val guestId: String
) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        val purchaseData = purchaseData
        // This check runs before the try, so a wrong state is thrown to the caller instead of
        // being passed to handlePurchaseError.
        purchaseState.requireState(GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted::class)
        try {
            val referenceData = purchaseData.reference
            val data = referenceData as? PurchaseProcessReferenceData.Connection

            // A connection id is only kept when the reference is a Connection saved as my trip.
            // Any other reference, or saveAsMyTrip being false or null, gives null.
            val connectionId = if (data?.saveAsMyTrip == true) data.data?.connectionId else null
            val data1 = TicketPurchaseDto(
                requireNotNull(purchaseData.purchaseSessionId),
                authorization.bookingToken,
                guestId,
                null
            )
            val chargeDto = ApiClientFactory.get(ApiClient.clientKey)
                .postCommercePurchaseChargeBookAndPrintForGuest(
                    data1,
                    true
                )
            val finalizedTicket = withContext(Dispatchers.IO) {
                finalizePurchase(
                    purchaseResponseDto = chargeDto,
                    connectionId = connectionId,
                    selectedTicketVariant = purchaseData.selectedTicketVariant,
                    originalOfferProcessId = purchaseData.originalOfferProcessId,
                    isTicketProtectionTicket = false,
                    fromSummation = purchaseData.fromSummation,
                    travelGroup = purchaseData.travelGroup,
                )
            }
            // Throwing here lands in the catch below, so a ticket that was not saved is reported
            // through handlePurchaseError like any failed call.
            if (finalizedTicket == null) throw Exception("Ticket not saved")
            biometricAuthEnabled.value = false
            navigationEvents.emit(finalizedTicket)
        } catch (e: Exception) {
            // Failures from requireNotNull, the charge call and finalizePurchase all end up here.
            handlePurchaseError(e)
            biometricAuthEnabled.value = false
        }
    }
}
