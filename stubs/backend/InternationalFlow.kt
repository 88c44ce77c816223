/*
 * Stand-in backend (see Backend.kt): the purchase flow of a trip (CommerceService's purchase-flow,
 * which a commute connection asks before its tickets open): a trip from or to a border station of
 * data.json's "internationalSales" goes on to the international purchase (whose calls International.kt
 * answers), any other to the national offers.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.PurchaseFlowRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowResponseDto

@Suppress("UNCHECKED_CAST")
private fun Backend.borderStations(): List<String> =
    (data["internationalSales"] as Map<String, Any?>)["borderStations"] as List<String>

fun internationalFlow(backend: Backend) {
    backend.route("POST", "api/v6/commerce/purchase-flow") { call ->
        val request = call.body<PurchaseFlowRequestDto>(PurchaseFlowRequestDto::class.java)
        val trip = try {
            backend.trip(request.flowId)
        } catch (e: NoSuchElementException) {
            return@route Reply.notFound("no trip ${request.flowId}")
        }
        val international = trip.rides.any { ride ->
            (ride.from..ride.to).any { ride.line.stops[it].station.id in backend.borderStations() }
        }
        val flow = if (international) PurchaseFlowDto.InternationalDto(null, null) else PurchaseFlowDto.NationalDto(null, null)
        Reply.ok(call, PurchaseFlowResponseDto(flow))
    }
}
