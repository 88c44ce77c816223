/*
 * Bike parking map click on the timetable map screen with a fixed label, sending the given sbbId
 * as the "sbb_id" entry.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

class TimetableMapPoiBikeParkingMapClick(sbbId: String) : TrackingClick(
    "Karte Veloparking",
    TimetableMapScreen,
    mapOf("sbb_id" to sbbId)
)
