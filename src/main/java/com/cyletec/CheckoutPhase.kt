package com.cyletec

/**
 * Stand-in written from its callers: the part of the ticketing screen that has the focus, in the
 * order the screen moves through them (the view model saves it in its state bundle).
 */
enum class CheckoutPhase {
    DEPDEST_SELECTION,
    DATE_SELECTION,
    TRAVELERS_SELECTION,
}
