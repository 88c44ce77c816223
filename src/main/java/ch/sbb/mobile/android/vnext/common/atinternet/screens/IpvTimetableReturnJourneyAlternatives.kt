/*
 * Singleton TrackingScreen defined by a single fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableReturnJourneyAlternatives : TrackingScreen(
    cat = "Alternative Verbindungen Rückfahrt"
)
