/*
 * Authorizes the selected payment method for a logged-in park-and-rail purchase. It shows the
 * loading state tied to Confirmed, takes the payment method from the B2B or B2C selection and
 * builds a PaymentAuthorizationRequestDto from it and the purchase data. It posts that request to
 * the initialize-and-prebook endpoint and moves to Authorized with the result. Any exception
 * inside the try goes to handleError, including a missing selection, short code or prebook
 * response.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.authorizePaymentMethod() {
  loadingState.show(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed::class)
  try {
    // For a B2B selection the method comes from inside its purchase data, and that method can be
    // null. A B2C selection uses its purchase data directly. No selection raises an
    // IllegalStateException, which the catch below hands to handleError.
    val paymentMethodId = when (val paymentMethod = selectedPaymentMethod.value) {
      is SelectedPaymentMethod.B2B -> paymentMethod.purchaseData.paymentMethod
      is SelectedPaymentMethod.B2C -> paymentMethod.purchaseData
      null -> error("missing payment method")
    }
    // Google Pay is sent as a type and not by identifier, so for Google Pay only
    // googlePayPaymentMethod is set. Any other method sends only its identifier. A null
    // paymentMethodId leaves both values null.
    val b2cPaymentMethod =
      if (paymentMethodId?.paymentMethodType == PaymentMethodType.GOOGLE_PAY) null else paymentMethodId?.identifier
    val googlePayPaymentMethod =
      if (paymentMethodId?.paymentMethodType == PaymentMethodType.GOOGLE_PAY) paymentMethodId.paymentMethodType else null

    val paymentAuthorizationRequestDto = PaymentAuthorizationRequestDto(
      isAddPaymentMethodPermitted = !purchaseData.isAddPaymentMethodDisabled,
      storePaymentMethodOnFailure = false,
      b2cPaymentMethodId = b2cPaymentMethod,
      purchaseToken = requireNotNull(purchaseData.prebookResponse).purchaseToken,
      shortCode = requireNotNull(purchaseData.shortCode),
      returnUrl = null,
      b2bPaymentMethodIdDto = requireNotNull(selectedPaymentMethod.value).b2bData,
      paymentMethodType = googlePayPaymentMethod,
      delayedCharge = false,
      isSubscription = purchaseData.isSubscription
    )
    // The call suspends in the caller's context, because no dispatcher switch happens in this
    // function.
    val paymentMethodAuthorization =
      apiClient.mobileCommercePurchaseApi()
        .postCommercePurchaseInitializeAndPreBook(paymentAuthorizationRequestDto)

    setPurchaseState(
      ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized(
        paymentMethodAuthorization
      )
    )
  } catch (e: Exception) {
    handleError(e)
  }
}
