package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Weak TrackingScreen built per instance, mapping the two counts into properties; for example, (3,
 * 0) gives options_reservation_1 = 3 and options_reservation_2 = 0.
 */
class IpvTimetableReservationPreferencesScreen(
    numOfOptions1: Int,
    numOfOptions2: Int,
) : TrackingScreen(
    cat = "Sitzplatz wählen",
    weak = true,
    properties = mapOf(
        "options_reservation_1" to numOfOptions1,
        "options_reservation_2" to numOfOptions2,
    )
)
