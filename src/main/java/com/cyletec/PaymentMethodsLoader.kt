package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo

/**
 * Reads everything it needs from one shared state object, so the loader itself keeps no fields
 * between calls.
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
            val travelerModel = state.network.getAllTravelers()
            val swissPassIds = travelerModel.swissPassIds
            val paymentMethodsDto = state.apiClient.deleteUserPaymentMethods(sbbId, roleId, swissPassIds)
            val paymentMethodIds = paymentMethodsDto.allPaymentMethods.map { it.identifier }
            val selectedPaymentMethod = preferences.paymentMethod
            // Clears the stored selection when it is not among the returned identifiers, including
            // when nothing was selected.
            if (!paymentMethodIds.contains(selectedPaymentMethod?.sbbId)) {
                preferences.paymentMethod = null
            }
            cache.update(paymentMethodsDto)
            val currentPaymentInfo = cache.info
            // Clears the cached method only when it belongs to this user (B2C) or this role (B2B).
            if ((currentPaymentInfo is PaymentMethodInfo.B2C && currentPaymentInfo.sbbId == sbbId) ||
                (currentPaymentInfo is PaymentMethodInfo.B2B && currentPaymentInfo.roleId == roleId)
            ) {
                cache.setPaymentMethod(null)
            }
            state.consumer.accept(paymentMethodsDto)
        } catch (e: Exception) {
            // Any failure goes to the error flow instead of being thrown, and the consumer is then
            // not called.
            state.errors.emit(Result.failure(e))
        }
    }
}
