/*
 * Resumes an interrupted guest purchase by reading the view model's current purchase state and
 * running the step that follows it. Confirmed leads to authorization, Authorized leads to loading
 * payment method info, and DatatransCompleted leads to the charge.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuestPurchaseResumeHandler(
    private val viewModel: GuestPurchaseProcessViewModel,
) {
    suspend operator fun invoke() = when (
        val state = viewModel.purchaseState.value
    ) {
        is GuestPurchaseProcessViewModel.PurchaseState.Idle -> {
            // Idle has no step to continue from, so error throws an IllegalStateException to the
            // caller.
            error("nothing to resume")
        }
        is GuestPurchaseProcessViewModel.PurchaseState.Started -> {
        }
        is GuestPurchaseProcessViewModel.PurchaseState.Confirmed -> {
            withContext(Dispatchers.IO) {
                viewModel.authorize(state.paymentMethod, state.creditCardInfo)
            }
        }
        is GuestPurchaseProcessViewModel.PurchaseState.Authorized -> {
            // Unlike the network steps, this one runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.loadPaymentMethodInfo()
            }
        }
        is GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted -> {
            withContext(Dispatchers.IO) {
                // The Datatrans id is passed in as the guest id of the charge.
                GuestPurchaseChargeAction(viewModel, state.authorization, state.datatransId).invoke()
            }
        }
    }
}
