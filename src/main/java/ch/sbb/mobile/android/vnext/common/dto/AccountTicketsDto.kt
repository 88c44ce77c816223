/*
 * Holds one account ticket update: the ticket groups and tickets to add, plus the IDs of tickets
 * to drop.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountTicketsDto(
    val newTicketGroups: List<TicketGroupInfoDto>,
    val newTickets: List<TicketDto>,
    val obsoleteTicketIds: List<String>
)
