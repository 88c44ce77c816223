/*
 * Chooses the payment method for a logged-in purchase. It loads the travelers, fetches the user's
 * payment methods for their active SwissPass IDs, and matches these against the stored default
 * from biometricHelper. The match, or null, goes into purchaseData.paymentMethod. A match moves
 * the state to VerifiedPaymentMethod. No match emits acceptTermsEvent instead. Any exception is
 * passed to handleError.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import com.cyletec.loadTraveler

internal class LoadPaymentMethodInfo(private val viewModel: LoggedInPurchaseProcessViewModel) {

    suspend fun load() {
        // The state is Started before any loading begins.
        viewModel.stateMachine.setState(LoggedInPurchaseProcessViewModel.PurchaseState.Started)
        try {
            val travelers = viewModel.navigator.loadTraveler()
            // Only the active SwissPass IDs of the loaded travelers are sent to the fetch.
            val swissPassIds = travelers.getActiveSwissPassIds()
            val paymentMethodInfo = viewModel.purchaseApi.fetchUserPaymentMethods(
                false,
                swissPassIds
            )
            // The when yields a nullable selection, and null means there is no usable default.
            viewModel.purchaseData.paymentMethod.value = when (val defaultPaymentMethodInfo = viewModel.biometricHelper.getDefaultPaymentMethod()) {
                is PaymentMethodInfo.B2B -> {
                    val roleId = defaultPaymentMethodInfo.roleId
                    val contractId = defaultPaymentMethodInfo.contractId
                    // the role has to match and has to hold the contract
                    val userRole = paymentMethodInfo.roles.firstOrNull { role ->
                        role.roleId == roleId && role.contracts.any { it.contractId == contractId }
                    }
                    // This is null if no role has the roleId, or if the role lacks the contractId.
                    userRole?.let { SelectedPaymentMethod.B2B(it, contractId, null) }
                }
                is PaymentMethodInfo.B2C -> {
                    val sbbId = defaultPaymentMethodInfo.sbbId
                    val paymentMethods = paymentMethodInfo.allPaymentMethods
                    // The B2C default is matched by identifier against its sbbId.
                    var paymentMethod = paymentMethods.firstOrNull { it.identifier == sbbId }
                    // without a match, take the only method if there are no business roles
                    if (paymentMethod == null && paymentMethods.size == 1 && paymentMethodInfo.roles.isEmpty()) {
                        // For example, one method and no roles gives that method. Two methods with
                        // no match give null.
                        paymentMethod = paymentMethods.first()
                    }
                    paymentMethod?.let { SelectedPaymentMethod.B2C(it) }
                }
                // The throw is caught below, so a missing default reaches handleError.
                null -> throw IllegalStateException("not allowed to have no default paymentMethod in loadPaymentMethodInfo")
            }
            if (viewModel.purchaseData.paymentMethod.value != null) {
                viewModel.updateState(LoggedInPurchaseProcessViewModel.PurchaseState.VerifiedPaymentMethod)
            } else {
                // Without a selection, the state is not advanced here.
                viewModel.acceptTermsEvent.emit(Unit)
            }
        } catch (exception: Exception) {
            viewModel.handleError(exception)
        }
    }
}
