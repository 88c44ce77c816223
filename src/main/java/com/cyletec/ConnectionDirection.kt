package com.cyletec

/**
 * Stand-in written from its callers: the steps of the ticketing process flow, in flow order
 * (ProcessFlowView compares their ordinals; the purchase view model saves the current one).
 */
enum class ConnectionDirection {
    TRAVELLERS,
    OUTBOUND,
    RETURN,
    SEAT_RESERVATION,
    CHECKOUT,
}
