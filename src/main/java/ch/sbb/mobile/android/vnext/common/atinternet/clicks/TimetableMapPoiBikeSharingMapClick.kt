/*
 * Map click on the timetable map screen labelled "Karte " plus operator, sending sbbId as
 * "sbb_id"; its label, screen and data match the car sharing map click.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

class TimetableMapPoiBikeSharingMapClick(sbbId: String, operator: String) : TrackingClick(
    "Karte $operator",
    TimetableMapScreen,
    mapOf("sbb_id" to sbbId)
)
