package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * The delete of the payment method [PaymentMethodsLoaderState.sbbId] of the role
 * [PaymentMethodsLoaderState.roleId] (ManagePaymentMethodDialog's confirmed delete): the backend
 * answers with the remaining payment methods, and the stored choices that named the deleted method
 * are cleared. Reads everything it needs from one shared state object, so the loader itself keeps
 * no fields between calls.
 */
class PaymentMethodsLoader(
    private val state: PaymentMethodsLoaderState
) {

    suspend fun load() {
        val preferences = state.preferences
        val roleId = state.roleId
        val sbbId = state.sbbId
        val cache = state.cache
        try {
            val travelerModel = state.travelers.getTraveler()
            // The traveler's Half-Fare Plus contracts, comma-joined, so their methods come back too.
            val swissPassIds = travelerModel.getSwissPassIds().joinToString(",").ifEmpty { null }
            val paymentMethodsDto = state.userService.deleteUserPaymentMethods(sbbId, roleId, swissPassIds, true)
            val paymentMethodIds = paymentMethodsDto.allPaymentMethods.map { it.identifier }
            val selectedPaymentMethod = preferences.paymentMethod
            // Clears the stored selection when it is not among the returned identifiers, including
            // when nothing was selected.
            if (!paymentMethodIds.contains(selectedPaymentMethod?.sbbId)) {
                preferences.paymentMethod = null
            }
            cache.updateCreditCardCount(paymentMethodsDto)
            val currentPaymentInfo = cache.defaultPaymentMethodInfo
            // Clears the cached method only when it belongs to this user (B2C) or this role (B2B).
            if ((currentPaymentInfo is PaymentMethodInfo.B2C && currentPaymentInfo.sbbId == sbbId) ||
                (currentPaymentInfo is PaymentMethodInfo.B2B && currentPaymentInfo.roleId == roleId)
            ) {
                cache.setDefaultPaymentMethod(null)
            }
            state.paymentDelete.value = PaymentDeleteState.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure goes to the dialog's delete state (its retry) instead of being thrown.
            state.paymentDelete.value = PaymentDeleteState.ERROR
        }
    }
}
