/*
 * Loads the user's payment methods and selects the one that matches the stored default, then
 * authorizes it. A B2B default selects a role by role id and contract; a B2C default selects a
 * method by identifier. When nothing matches, the function emits on noPaymentMethodSelected.
 * Otherwise it runs authorizePaymentMethod on the main dispatcher. Errors go to handleError,
 * including a missing default.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.loadPaymentMethods(){
  loadingState.show(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed::class)

  try {
    val paymentMethods = apiClient.fetchUserPaymentMethods(isRoamingToZone9 = false)

    // A role matches only when its id and one of its contracts both match the default, e.g. role R
    // with contracts C1 and C2 and a default of R/C2 selects R with C2. For B2C, when no
    // identifier matches, the fallback applies only with exactly one method and no roles, e.g. one
    // card and an empty roles list selects that card. Two methods, or any role, select nothing.
    when (val paymentMethodInfo = paymentMethodInfoHolder.current()) {
      is PaymentMethodInfo.B2B ->
        purchaseData.mutableSelectedPaymentMethod.value = paymentMethods.roles.find { role ->
          role.roleId == paymentMethodInfo.roleId && role.contracts
            .any { contract -> contract.contractId == paymentMethodInfo.contractId }
        }?.let { role ->
          SelectedPaymentMethod.B2B(
            role,
            paymentMethodInfo.contractId,
            null
          )
        }

      is PaymentMethodInfo.B2C -> purchaseData.mutableSelectedPaymentMethod.value =
        (paymentMethods.allPaymentMethods.find { paymentMethod ->
          paymentMethod.identifier == paymentMethodInfo.sbbId
        }
          ?: if (paymentMethods.allPaymentMethods.size == 1 && paymentMethods.roles.isEmpty()) {
            // If there is only one payment method available and the user does not have any roles assigned, we select it
            paymentMethods.allPaymentMethods.first()
          } else null)
          ?.let { paymentMethod -> SelectedPaymentMethod.B2C(paymentMethod) }

      null -> error("not allowed to have no default paymentMethod in loadPaymentMethodInfo")
    }

    // The check runs after the when, so a B2B or B2C lookup that found nothing leads to the same
    // event.
    if (purchaseData.mutableSelectedPaymentMethod.value == null) {
      noPaymentMethodSelected.tryEmit(Unit)
    } else {
      withContext(Dispatchers.Main) {
        authorizePaymentMethod()
      }
    }
  } catch (e: Exception) {
    handleError(e)
  }
}
