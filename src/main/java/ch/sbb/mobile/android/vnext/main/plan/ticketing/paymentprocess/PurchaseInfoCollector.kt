/*
 * Turns each selected payment method from an upstream flow into the view model's current
 * PurchaseInfo with that method's text and icon swapped in. It emits nothing while no purchase
 * info exists.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PurchaseInfoCollector(
    private val collector: FlowCollector<PurchaseInfo>,
    private val model: LoggedInPurchaseProcessViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The upstream must emit a SelectedPaymentMethod or null. A null value keeps the stored
        // payment text and icon as they are.
        val method = value as SelectedPaymentMethod?
        val purchaseData = if (method != null) {
            // Only the payment method's text and icon are replaced. The rest of the current
            // purchase data is kept.
            model.purchaseData.purchaseInfo?.copy(
                paymentText = method.mainLine,
                paymentTypeRes = method.iconResId,
            )
        } else {
            model.purchaseData.purchaseInfo
        }

        purchaseData?.let { collector.emit(it) }
    }
}
