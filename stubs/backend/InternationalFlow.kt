/*
 * Stand-in backend (see Backend.kt): the purchase flow of a trip (CommerceService's purchase-flow,
 * which a commute connection asks before its tickets open), by Commerce.kt's purchaseFlow: a trip via a border station of
 * data.json's "internationalSales" goes on to the international purchase (whose calls International.kt
 * answers), any other to the national offers.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.PurchaseFlowRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowResponseDto

fun internationalFlow(backend: Backend) {
    backend.route("POST", "api/v6/commerce/purchase-flow") { call ->
        val request = call.body<PurchaseFlowRequestDto>(PurchaseFlowRequestDto::class.java)
        val trip = try {
            backend.trip(request.flowId)
        } catch (e: NoSuchElementException) {
            return@route Reply.notFound("no trip ${request.flowId}")
        }
        Reply.ok(call, PurchaseFlowResponseDto(backend.purchaseFlow(trip)))
    }
}
