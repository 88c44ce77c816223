/*
 * Holds the private payment methods and the business ones per role, and selects the set allowed
 * for a chosen role.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllowedPaymentMethodsPerRole(
    val privatePaymentMethods: List<PaymentMethodType>,
    val businessPaymentMethodsPerRole: List<BusinessPaymentMethod>
) : Parcelable {
    fun getCreditCardMethods(): ArrayList<PaymentMethodType> {
        // Returns a new ArrayList holding only the private methods whose isCreditCard is true.
        return privatePaymentMethods.filterTo(ArrayList()) { it.isCreditCard }
    }

    fun getPaymentMethodsForRole(selectedRoleOuid: String?): Set<PaymentMethodType> {
        // A null role gives the private methods, and a role with no matching entry gives an empty
        // set. The first matching roleId wins, and toSet collapses duplicates.
        return when (selectedRoleOuid) {
            null -> privatePaymentMethods
            else -> businessPaymentMethodsPerRole.find { it.roleId == selectedRoleOuid }?.allowedPaymentMethods ?: listOf()
        }.toSet()
    }
}
