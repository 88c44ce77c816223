/*
 * Derives the purchase button state from purchase confirmation, the prebooking result, profile
 * completeness and a price model.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import price.PriceModel
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.ticketing.PurchaseButton.PurchaseButtonState
import resource.Resource

class PurchaseButtonStateFunction {
    suspend fun combine(
        isPurchaseConfirmed: Boolean,
        prebookedState: Resource<IpvCheckoutPrebooked>,
        isMissingProfile: Boolean,
        formatedPrice: PriceModel
    ): PurchaseButtonState {
        val prebooked = prebookedState.data
        return when {
            // This branch is checked first, so a confirmed purchase or a missing profile hides the
            // button even when prebooked data exists.
            isPurchaseConfirmed || isMissingProfile -> {
                PurchaseButtonState.Hidden
            }

            // Any Resource carrying data counts here, whatever its subtype; amount and currency
            // come from the prebooked total, the label from formatedPrice, and no data gives
            // Inactive.
            prebooked != null -> {
                PurchaseButtonState.Active(
                    prebooked.totalPrice.amount,
                    prebooked.totalPrice.currency,
                    formatedPrice.formatted()
                )
            }

            else -> PurchaseButtonState.Inactive
        }
    }

}
