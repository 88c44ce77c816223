package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto

/**
 * What the ticket carousel shows: the tickets of one group, one page each, and the group they
 * belong to (its travel group fills the header's counters); null when no stored group matches.
 */
data class TicketPage(
    val tickets: List<TicketDto>,
    val travellersNumber: TicketGroupInfoDto?,
)
