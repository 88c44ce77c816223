/*
 * Returns true only when the prebooking has succeeded and the purchase button is hidden.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.ticketing.PurchaseButton.PurchaseButtonState
import resource.Resource

class PostPurchaseLoadingPredicate {
    suspend operator fun invoke(
        prebookedState: Resource<IpvCheckoutPrebooked>,
        purchaseState: PurchaseButtonState
    ): Boolean {
        // For example, a Success prebooking with an Active button gives false, and so does a
        // non-success prebooking with a Hidden button.
        return prebookedState is Resource.Success && purchaseState is PurchaseButtonState.Hidden
    }

}
