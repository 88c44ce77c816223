/*
 * Singleton TrackingScreen that passes only a fixed category to its parent.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableReturnConnectionDetailScreen : TrackingScreen(
    cat = "Verbindungsdetail Rückfahrt"
)
