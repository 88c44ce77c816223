/*
 * Fetches a commuting-route trip by key, chooses its purchase flow and saves the updated trip. If
 * the trip summary carries prevent-purchase info, the code builds a not-purchasable flow locally
 * from localized title and message strings. Otherwise it fetches the flow by trip id on the IO
 * dispatcher. In both cases the flow is applied to the trip and the trip is saved under the source
 * before the flow is returned.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseFlowLoader(
    private val viewModel: CommuteDetailViewModel,
    private val tripKey: String,
    private val context: Context,
    private val source: String,
) {
    suspend fun load(): PurchaseFlowDto {
        val actualTrip: TripDto = viewModel.apiClient.fetchTrip(
            tripKey,
            null,
            null,
            ItineraryType.COMMUTING_ROUTE,
        )
        val purchaseFlowDto: PurchaseFlowDto
        if (actualTrip.summary.preventPurchaseInfo != null) {
            purchaseFlowDto = PurchaseFlowDto.NotPurchasableDto(
                context.getString(ResultCodes.timetable_prevent_purchase_title),
                context.getString(ResultCodes.timetable_prevent_purchase_message),
            )
        } else {
            val tripId = actualTrip.meta.id
            purchaseFlowDto = withContext(Dispatchers.IO) {
                this@PurchaseFlowLoader.viewModel.fetchPurchaseFlow(tripId)
            }
        }
        // The trip is saved only after the flow is applied, so the stored trip carries the chosen
        // flow.
        actualTrip.applyPurchaseFlow(purchaseFlowDto)
        this.viewModel.tripStore.saveTrip(actualTrip, this.source, true)

        return purchaseFlowDto
    }
}
