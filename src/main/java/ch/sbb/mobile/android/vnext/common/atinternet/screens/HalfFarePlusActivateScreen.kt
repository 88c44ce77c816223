/*
 * Singleton TrackingScreen with a fixed category and no other constructor arguments.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HalfFarePlusActivateScreen : TrackingScreen(
    cat = "Guthaben aktivieren"
)
