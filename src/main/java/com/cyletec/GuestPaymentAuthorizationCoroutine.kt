/*
 * Authorizes a guest's international payment starting from the ConfirmedAsGuest purchase state. It
 * sends the prebooking, guest customer, payment context and method to the guest payment endpoint.
 * It then stores an Authorized state holding the card, the response and whether the method is
 * GOOGLE_PAY.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked

internal suspend fun InternationalCheckoutViewModel.guestPaymentAuthorization() {
    // This sits outside the try, so a failing state lookup or cast propagates instead of reaching
    // handleError.
    val purchaseState = this.purchaseStates.requireState(BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest::class)
        as BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest
    try {
        // A missing method or prebooking throws IllegalArgumentException here and is reported
        // through handleError.
        val methodType = requireNotNull(this.paymentMethodType)
        val checkoutPrebooked = requireNotNull(this.prebookedState.value.dataOrNull()) as CheckoutPrebooked
        this.updatePurchaseState(
            BaseCheckoutViewModel.PurchaseState.Authorized(
                purchaseState.creditCard,
                this.apiService.postInternationalPurchaseInitializePaymentForGuest(
                    InternationalPaymentAuthorizationGuestRequestDto(checkoutPrebooked.prebookingId, this.guestCustomer, this.paymentContext, methodType)
                ),
                methodType === PaymentMethodType.GOOGLE_PAY
            )
        )
    } catch (e: Exception) {
        this.handleError(e, false)
    }
}
