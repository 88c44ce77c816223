/*
 * Sends the payment authorization for a prebooked international checkout and stores the reply in
 * the purchase state. The payment data comes from the selected B2B or B2C method and goes into the
 * request either as card data or as Google Pay data, never both. The request also carries the
 * prebooked purchase token, and the reply becomes an Authorized state. Failures go to handleError,
 * while cancellation passes through.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlin.coroutines.cancellation.CancellationException

// Authorizes the payment of an international purchase and updates the purchase state.
internal suspend fun InternationalCheckoutViewModel.internationalPurchaseAuthorization() {
    purchaseState.value = BaseCheckoutViewModel.PurchaseState.VerifiedPaymentMethod::class
    try {
        // A missing method throws IllegalStateException, which the generic catch hands to
        // handleError.
        val method = selectedPaymentMethod ?: error("missing payment method")
        val payment = when (method) {
            is SelectedPaymentMethod.B2B -> method.purchaseData.purchaseData
            is SelectedPaymentMethod.B2C -> method.paymentMethod
        }
        // A null payment counts as not Google Pay, so both the card data and the Google Pay data
        // end up null.
        val isGooglePay = payment?.paymentMethodType == PaymentMethodType.GOOGLE_PAY
        val rsaEncryptedCardData = when {
            isGooglePay -> null
            else -> payment?.identifier
        }
        val googlePayData = when {
            isGooglePay -> payment?.paymentMethodType
            else -> null
        }
        // Prebooking must have finished first: absent data or another data type throws and reaches
        // handleError.
        val purchaseInitiateToApi = requireNotNull(prebookedState.value.data) as CheckoutPrebooked
        val request = InternationalPaymentAuthorizationRequestDto(
            purchaseToken = purchaseInitiateToApi.purchaseToken,
            processId = processId,
            rsaEncryptedCardData = rsaEncryptedCardData,
            requestValidFromNow = requestValidFromNow,
            b2Bdata = method.b2BData,
            googlePayData = googlePayData,
            enforce3DSecure = enforce3DSecure,
        )
        val result: PaymentMethodAuthorizationDto = ApiServiceFactory.create(ApiRepository.client)
            .postInternationalPurchaseInitializePayment(request)
        updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Authorized(null, result, isGooglePay))
    } catch (e: CancellationException) {
        // This catch sits before the generic one because CancellationException is an Exception and
        // would otherwise be reported as a payment error.
        throw e
    } catch (e: Exception) {
        handleError(e, false)
    }
}
