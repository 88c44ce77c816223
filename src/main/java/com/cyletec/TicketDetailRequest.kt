package com.cyletec

/**
 * A ticket a notification asks to show (its dossier, ticket and order item ids, each may be
 * missing): MainActivity hands it to AccountManager.openTicketDetail, and the valid tickets list
 * opens its carousel once the stored tickets know it.
 */
data class TicketDetailRequest(
    val dossierId: String?,
    val ticketId: String?,
    val orderItemId: String?,
)
