package com.cyletec

/**
 * Stand-in written from its caller (SwissPassManager.loadAbos): the SwissPass travelcard info page
 * to open, the details of one travelcard or the list of all.
 */
enum class TravelcardsType {
    INFO_ABO_DETAILS,
    INFO_ABOS
}
