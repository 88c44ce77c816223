package com.cyletec

/**
 * Written from its callers: the trip type a ticket offer screen shows, a single journey or
 * outward and return.
 */
enum class TicketTripTypeUi {
    OUTWARD,
    OUTWARD_AND_RETURN,
}
