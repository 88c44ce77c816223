/*
 * Singleton TrackingScreen whose sole constructor argument is a fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableOutwardJourneyAlternatives : TrackingScreen(
    cat = "Alternative Verbindungen Hinfahrt"
)
