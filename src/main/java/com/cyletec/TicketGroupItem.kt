package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection

/**
 * A ticket group card of the offers list: the group, the user's selection in it (null when none),
 * the summary of the reservations the selection includes, and how the card shows its texts.
 * defaultOfferOfOption maps an option key to the key of the offer preselected for it.
 */
data class TicketGroupItem(
    val ticketGroup: TicketGroup,
    val ticketSelection: TicketSelection?,
    val reservationSummary: ReservationSummary?,
    val alwaysShowMainline: Boolean,
    val showValidFromNowSubtitle: Boolean,
    val defaultOfferOfOption: Map<String, String>,
) : TicketOptionsItem {
    /**
     * The list id, from the row type and the group id, as the other offer rows build theirs.
     */
    @JvmField
    val itemId: Long = TicketOptionsItemType.TICKET_GROUP.hashCode().toLong() + ticketGroup.id.hashCode()

    override fun getId(): Long = itemId

    override fun getType(): TicketOptionsItemType = TicketOptionsItemType.TICKET_GROUP

    /**
     * The reservation footer of a selected card: the reserved kinds (one icon each) and its text.
     */
    data class ReservationSummary(
        val types: List<ReservationType>,
        val description: String,
    )
}
