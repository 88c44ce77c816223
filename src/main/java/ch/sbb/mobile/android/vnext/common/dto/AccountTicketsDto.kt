package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.cyletec.co4

/**
 * All three lists are required; the adapter returns null if any is missing or null.
 */
@co4(generateAdapter = true)
data class AccountTicketsDto(
    val newTicketGroups: List<TicketGroupInfoDto>,
    val newTickets: List<TicketDto>,
    val obsoleteTicketIds: List<String>
)
