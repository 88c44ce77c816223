package ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * The connection overview screen, for the outward or the return journey.
 */
object ConnectionOverviewTrackingScreen {

    fun create(isReturnConnection: Boolean): TrackingScreen =
        TrackingScreen(if (isReturnConnection) "Verbindungsübersicht Rückfahrt" else "Verbindungsübersicht Hinfahrt")
}
