package com.cyletec

/**
 * Stand-in written from its caller (AccountTicketRepository.removeStaleTicketGroups): one row of
 * the TicketGroupInfo table as the stale-group check reads it, its group id and the order item ids
 * the group holds (stored comma-joined in the orderItemIds column).
 */
data class TicketGroupPrefsEntity(
    val groupId: String,
    val orderItemIds: List<String>,
)
