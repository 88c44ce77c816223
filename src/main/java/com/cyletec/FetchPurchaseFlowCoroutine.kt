/*
 * Fetches the purchase flow for flowId through the owner's API client, and returns an empty
 * national DTO instead of throwing on failure.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto

class FetchPurchaseFlowCoroutine(
    private val owner: CommuteDetailViewModel,
    private val flowId: String
) {
    suspend fun run(): PurchaseFlowDto {
        return try {
            owner.apiClient.fetchPurchaseFlow(flowId)
        } catch (e: Exception) {
            e.message
            // Both fields are null, so callers get a value but no flow data after any failed
            // fetch.
            PurchaseFlowDto.NationalDto(null, null)
        }
    }
}
