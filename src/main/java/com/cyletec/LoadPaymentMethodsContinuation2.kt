package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.util.concurrent.CancellationException

private suspend fun PaymentMethodsViewModel.loadPaymentMethods(b2cId: String, b2bId: String) {
    try {
        val travelersDto: TravelerModel = network.getAllTravelers()
        val roleIds = travelersDto.getSwissPassIds()
        val paymentMethods: PaymentMethodsDto = apiClient.deleteUserPaymentMethods(b2cId, b2bId, roleIds)
        val allPaymentMethods = paymentMethods.allPaymentMethods
        val ids = allPaymentMethods.map { it.identifier }
        val paymentMethod = session.getPaymentMethod()
        val selectedPaymentMethodId = paymentMethod?.sbbId
        // A saved selection whose id is no longer in the loaded list is cleared, so a stale method
        // stays unselected.
        val isCurrentSelectionStillValid = selectedPaymentMethodId in ids
        if (!isCurrentSelectionStillValid) {
            session.setPaymentMethod(null)
        }
        analytics.refreshPaymentMethod(paymentMethods)
        // The invalid marker is reset only when the tracked method is one of the two ids just
        // reloaded.
        when (val typeInfo = analytics.getType()) {
            is PaymentMethodInfo.B2C -> if (typeInfo.sbbId == b2cId) analytics.setPaymentMethodInvalid(null)
            is PaymentMethodInfo.B2B -> if (typeInfo.roleId == b2bId) analytics.setPaymentMethodInvalid(null)
        }
        uiState.setOutcome(null, CachedOutcome(paymentMethods))
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Exception) {
        loadingFlag.emit(Result.failure<Unit>(e))
    }
    // Emitted after both success and failure, but skipped when the load is cancelled.
    refreshFlag.emit(Unit)
}
