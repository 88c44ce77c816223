/*
 * Fetches the purchase flow for a trip by its meta id. Any failure other than cancellation returns
 * a national flow with no sales or demand data instead of throwing.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadPurchaseFlow(tripDto: TripDto, action: SaveTripAction) = try {
    action.apiClient.fetchPurchaseFlow(tripDto.meta.id)
} catch (e: Exception) {
    // Cancellation is rethrown so the calling coroutine still stops.
    if (e is CancellationException) throw e
    e.message
    PurchaseFlowDto.NationalDto(
        purchaseSales = null,
        purchaseDemand = null,
    )
}
