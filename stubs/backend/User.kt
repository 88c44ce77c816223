/*
 * Stand-in backend (see Backend.kt): the user calls of the app's UserService for the tickets tab,
 * the account's tickets (POST api/user/v5/tickets), answered for who asks: a login (the request's
 * token) has data.json's "userTickets" (valid from their minutes after now) and the tickets it bought
 * through the stand-in; a ticket sold without a login (a guest's) belongs to the device that holds
 * it, logged in or not. The bought tickets are kept under memory keys "tickets" (TicketDto,
 * TicketGroupInfoDto, PurchaseResponseDto or AccountTicketsDto values), "ticketGroups" and
 * "ticketBuyers"; a refund requested for a ticket (Refund.kt) shows as its pending refund state.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.LocalTicketInfosDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailItemDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.RefundState
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/** The refund states the stand-in changed (a sent refund request makes its ticket's PENDING). */
fun Backend.refundStates(): MutableMap<String, RefundState> = remember("refundStates") { java.util.concurrent.ConcurrentHashMap<String, RefundState>() }

/** The SwissPass id of the login that bought a ticket, by ticket id (a ticket sold without a login has none). */
fun Backend.ticketBuyers(): MutableMap<String, String> = remember("ticketBuyers") { java.util.concurrent.ConcurrentHashMap<String, String>() }

/** Every ticket of the stand-in with its group: data.json's, then the bought ones. */
fun Backend.accountTickets(): Pair<List<TicketDto>, List<TicketGroupInfoDto>> {
    val now = OffsetDateTime.now().truncatedTo(ChronoUnit.MINUTES)
    val tickets = ArrayList<TicketDto>()
    val groups = ArrayList<TicketGroupInfoDto>()
    for (entry in list("userTickets")) {
        val ticket = dataTicket(entry, now)
        tickets += ticket
        groups += TicketGroupInfoDto(
            "G-" + ticket.orderItemId, listOf(ticket.orderItemId), ticket.validFrom.take(10), ticket.validFrom, ticket.validUntil,
            ticket.displayInfo, TravelGroupDto(1, 0, 0), emptyList(), emptyList(), false,
        )
    }
    val bought: List<Any> = remember("tickets") { java.util.Collections.synchronizedList(mutableListOf<Any>()) }
    val boughtGroups: List<Any> = remember("ticketGroups") { java.util.Collections.synchronizedList(mutableListOf<Any>()) }
    synchronized(boughtGroups) { groups += boughtGroups.filterIsInstance<TicketGroupInfoDto>() }
    synchronized(bought) {
        for (item in bought) when (item) {
            is TicketDto -> tickets += item
            is TicketGroupInfoDto -> groups += item
            is PurchaseResponseDto -> { tickets += item.tickets; groups += item.ticketGroups }
            is AccountTicketsDto -> { tickets += item.newTickets; groups += item.newTicketGroups }
        }
    }
    // A bought ticket without a group of its own is shown as a group of one.
    for (ticket in tickets) if (groups.none { ticket.orderItemId in it.orderItemIds }) {
        groups += TicketGroupInfoDto(
            "G-" + ticket.orderItemId, listOf(ticket.orderItemId), ticket.validFrom.take(10), ticket.validFrom, ticket.validUntil,
            ticket.displayInfo, TravelGroupDto(1, 0, 0), emptyList(), emptyList(), false,
        )
    }
    val states = refundStates()
    return tickets.map { ticket -> states[ticket.ticketId]?.let { ticket.copy(refundState = it) } ?: ticket } to groups
}

/** A ticket of data.json: a native, external or screen ticket valid from [now] plus its minutes. */
@Suppress("UNCHECKED_CAST")
private fun dataTicket(entry: Map<String, Any?>, now: OffsetDateTime): TicketDto {
    val id = entry["ticketId"] as String
    val from = now.plusMinutes((entry["fromMinutes"] as Double).toLong())
    val until = from.plusMinutes((entry["validMinutes"] as Double).toLong())
    val route = entry["route"] as List<String>
    val titleLine = TicketTitleLineDto(route.first(), route.last(), TicketTripType.valueOf(entry["trip"] as String? ?: "OUTWARDS"))
    val product = entry["product"] as String
    val price = PriceDto.PriceAmountDto(PriceBigDecimal(entry["price"] as String), "CHF")
    val travelClass = entry["class"] as String?
    val external = entry["external"] as Map<String, String>?
    val representations = when {
        external != null -> TicketRepresentationsDto(
            null,
            ExternalTicketRepresentationDto(external["title"]!!, external["description"], external["instruction"], external["buttonText"]!!, external["url"]!!),
            null,
        )
        entry["screenHtml"] != null -> TicketRepresentationsDto(ScreenTicketRepresentationDto("QR-$id", entry["screenHtml"] as String), null, null)
        else -> TicketRepresentationsDto(
            null, null,
            NativeTicketRepresentationDto(
                product, entry["holder"] as String, price, listOf(route.joinToString(" - ")),
                NativeTicketRepresentationDetailsDto(
                    (entry["details"] as List<Map<String, String>>? ?: emptyList()).map { NativeTicketRepresentationDetailItemDto(it["label"]!!, it["value"]!!) },
                ),
                travelClass, null, null, null, null, "QR-$id", null, null,
            ),
        )
    }
    return TicketDto(
        id, entry["orderItemId"] as String, entry["orderId"] as String, from.toString(), until.toString(), route.joinToString(" - "),
        b2b = false, traveler = entry["holder"] as String?,
        displayInfo = TicketDisplayInfoDto(titleLine, product, travelClass?.let { "Class $it" }),
        representations = representations,
    )
}

fun user(backend: Backend) {
    // The asker's tickets (a login's, and the ones sold without a login that the device holds) that
    // the device does not hold yet or holds in another refund state, with their groups; the ids the
    // device holds that are not the asker's are obsolete.
    backend.route("POST", "api/user/v5/tickets") { call ->
        val held = call.body<LocalTicketInfosDto>(LocalTicketInfosDto::class.java).ticketInfoDtos
        val user = call.swissPassUser()?.get("swissPassId")
        val dataIds = backend.list("userTickets").map { it["ticketId"] }
        val (all, groups) = backend.accountTickets()
        val tickets = all.filter { ticket ->
            if (ticket.ticketId in dataIds) user != null
            else backend.ticketBuyers()[ticket.ticketId]?.let { it == user } ?: held.any { it.ticketId == ticket.ticketId }
        }
        val changed = tickets.filter { ticket -> held.none { it.ticketId == ticket.ticketId && it.refundState == ticket.refundState } }
        val orderItems = changed.map { it.orderItemId }.toSet()
        Reply.ok(
            call,
            AccountTicketsDto(
                groups.filter { group -> group.orderItemIds.any { it in orderItems } },
                changed,
                held.map { it.ticketId }.filter { id -> tickets.none { it.ticketId == id } },
            ),
        )
    }
}
