package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Trackt den State des Reservationsbildschirms innerhalb einer internationalen Reise
 */
class IpvTimetableReservationScreen(
    noReservation: Boolean,
    optionalReservation: Boolean,
    mandatoryReservation: Boolean
) : TrackingScreen(
    cat = "Reservierung",
    attributes = mapOf(
        "no_reservation" to noReservation,
        "optional_reservation" to optionalReservation,
        "mandatory_reservation" to mandatoryReservation
    )
)
