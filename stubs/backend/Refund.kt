/*
 * Stand-in backend (see Backend.kt): the refund calls of the app's CommerceService. The refund
 * conditions of an account ticket (User.kt) refund its price less data.json's "refundFee", offer
 * data.json's "refundReasons" and open a refund process whose id goes in the x-gp-id header; a
 * refund request (multipart: the "refund" JSON part and the attached files) is kept under memory
 * key "refundRequests" with its ticket and files, and puts its ticket in the pending refund state.
 * A ticket that is not refundable (already pending or refunded) or unknown is refused.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.RefundEsavDto
import ch.sbb.mobile.android.vnext.common.dto.RefundItemDto
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.RefundRequestDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.RefundState
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger

/** A refund request as the app sent it: its ticket, the request and the names of the attached files. */
class RefundRequest(val ticketId: String, val request: RefundRequestDto, val files: List<String>)

fun Backend.refundRequests(): MutableList<RefundRequest> = remember("refundRequests") { java.util.Collections.synchronizedList(mutableListOf<RefundRequest>()) }

/** The refund process ids handed out with refund conditions, by ticket id. */
private fun Backend.refundProcesses(): MutableMap<String, String> = remember("refundProcesses") { java.util.concurrent.ConcurrentHashMap<String, String>() }

private fun Backend.refundableTicket(call: Call): TicketDto {
    val ticket = accountTickets().first.firstOrNull { it.ticketId == call.path["ticketId"] && it.dossierId == call.path["orderId"] }
        ?: throw NoSuchElementException("no ticket ${call.path["ticketId"]} in order ${call.path["orderId"]}")
    if (ticket.refundState != RefundState.NORMAL) throw IllegalStateException("ticket ${ticket.ticketId} is ${ticket.refundState}")
    return ticket
}

private fun price(ticket: TicketDto): BigDecimal = BigDecimal(ticket.representations.nativeTicket?.price?.amount?.amount ?: "0")

/** The parts of a multipart/form-data body, by name: each part's file name (or null) and text. */
fun multipartParts(call: Call): List<Triple<String, String?, String>> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyList()
    return call.body.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.map { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val text = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        Triple(name, fileName, text)
    }
}

fun refund(backend: Backend) {
    val processes = AtomicInteger(1000)

    backend.route("GET", "api/v6/commerce/refund/orders/{orderId}/tickets/{ticketId}/refund-condition") { call ->
        val ticket = backend.refundableTicket(call)
        val fee = BigDecimal(backend.data["refundFee"] as String)
        val refunded = (price(ticket) - fee).max(BigDecimal.ZERO)
        val amount = PriceDto.PriceAmountDto(PriceBigDecimal(refunded.setScale(2).toPlainString()), "CHF")
        val reasons = backend.list("refundReasons").map {
            RefundReasonDto(
                it["id"] as String, it["title"] as String, it["description"] as String, it["showTicketSelector"] as Boolean,
                null, null, it["attachmentRequired"] as Boolean, it["refundAccordingToTariff"] as Boolean,
            )
        }
        val processId = "GP-" + processes.incrementAndGet()
        backend.refundProcesses()[ticket.ticketId] = processId
        val options = RefundOptionsDto(
            "Refund of " + ticket.infoLine, ticket.usedPaymentMethodType, null,
            listOf(RefundItemDto(ticket.displayInfo.ticketTypeLine, ticket.traveler, amount, null, null, null, "Less a fee of CHF $fee", null)),
            amount, RefundEsavDto(null, false), reasons, null, null,
        )
        Reply.ok(call, options, headers = mapOf("x-gp-id" to processId))
    }

    // The request must carry the process that the ticket's refund conditions opened, and a
    // duplicate ticket (when given) must be another ticket of the account.
    backend.route("POST", "api/v6/commerce/refund/orders/{orderId}/tickets/{ticketId}/refund-request") { call ->
        val ticket = backend.refundableTicket(call)
        val parts = multipartParts(call)
        val json = parts.firstOrNull { it.first == "refund" }?.third ?: return@route Reply(400, "no refund part")
        val request = backend.moshi.adapter(RefundRequestDto::class.java).fromJson(json)!!
        if (request.processId == null || request.processId != backend.refundProcesses()[ticket.ticketId]) {
            return@route Reply(400, "unknown refund process ${request.processId}")
        }
        val duplicate = request.ticketIdDuplicate
        if (duplicate != null && (duplicate == ticket.ticketId || backend.accountTickets().first.none { it.ticketId == duplicate })) {
            return@route Reply(400, "no duplicate ticket $duplicate")
        }
        backend.refundRequests() += RefundRequest(ticket.ticketId, request, parts.mapNotNull { it.second })
        backend.refundStates()[ticket.ticketId] = RefundState.PENDING
        Reply(204, null)
    }
}
