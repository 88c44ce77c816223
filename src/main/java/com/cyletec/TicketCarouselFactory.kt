package com.cyletec

import android.os.Bundle

/**
 * Opens the ticket carousel of one ticket group: the ticket rows of the valid and expired tabs
 * pass the group id; a ticket id, when given, names the ticket of the group to show.
 */
object TicketCarouselFactory {

    const val ARG_GROUP_ID = "ARG_GROUP_ID"
    const val ARG_TICKET_ID = "ARG_TICKET_ID"

    @JvmStatic
    fun newInstance(groupId: String, ticketId: String?): TicketCarouselFragment =
        TicketCarouselFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_GROUP_ID, groupId)
                putString(ARG_TICKET_ID, ticketId)
            }
        }
}
