/*
 * Charges, books and prints the purchase after the payment step, with the loading state tied to
 * DatatransCompleted shown. The TicketPurchaseDto combines the short code, the authorization's
 * booking token and the optional transaction id. A B2B selection also adds its purchase intents
 * and B2B data. The response moves the process to FinalizePurchase, and exceptions inside the try
 * go to handleError.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B

internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.finalizePurchase(
  paymentMethodAuthorization: PaymentMethodAuthorizationDto,
  transactionId: String? = null
) {
  loadingState.show(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted::class)
  // Purchase intents are read only for a B2B selection, and any other selection sends null. This
  // runs before the try, so handleError does not see a failure here.
  val b2bPurchaseIntents =
    if (selectedPaymentMethod.isB2B()) selectedPaymentMethod.asB2B().purchaseData.purchaseIntents else null

  try {
    // requireNotNull makes a missing short code or selection throw inside the try, so it reaches
    // handleError.
    val ticketPurchaseDto = TicketPurchaseDto(
      shortCode = requireNotNull(purchaseData.shortCode),
      bookingToken = paymentMethodAuthorization.bookingToken,
      transactionId = transactionId,
      b2BPurchaseIntents = b2bPurchaseIntents,
      b2BPaymentMethodIdDto = requireNotNull(selectedPaymentMethod.value).b2bData
    )
    val purchaseResponse = apiClient.mobileCommercePurchaseApi()
      .postCommercePurchaseChargeBookAndPrint(ticketPurchaseDto, true)
    setPurchaseState(
      ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase(
        purchaseResponse
      )
    )
  } catch (e: Exception) {
    handleError(e)
  }

}
