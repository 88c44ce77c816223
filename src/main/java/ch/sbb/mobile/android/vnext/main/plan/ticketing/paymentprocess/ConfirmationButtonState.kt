/*
 * Computes the confirmation button's state from the purchase state, the selected payment method
 * and a loading flag. Only two outcomes are possible, ENABLED and LOADING.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

internal class ConfirmationButtonState private constructor() {
    companion object {

        fun createWith(
            purchaseState: LoggedInPurchaseProcessViewModel.PurchaseState,
            paymentMethod: SelectedPaymentMethod?,
            loading: Boolean,
        ): LoggedInPurchaseProcessViewModel.ButtonState = when {
            // All three conditions must hold. For example, a chosen method during
            // BiometricAuthentication still gives LOADING, and so does no method at all.
            paymentMethod != null &&
                    !loading &&
                    purchaseState != LoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication -> {
                LoggedInPurchaseProcessViewModel.ButtonState.ENABLED
            }
            else -> LoggedInPurchaseProcessViewModel.ButtonState.LOADING
        }
    }
}
