package com.cyletec

/**
 * Written from its callers (RoutePricesLoader, CheckoutViewModel): the direction a route prices
 * request is made for, the outward journey or the return journey.
 */
enum class TripDirection {
    OUTWARD,
    RETURN,
}
