/*
 * Singleton TrackingScreen that passes its parent one fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HalfFarePlusActivatedScreen : TrackingScreen(
    cat = "Guthaben erfolgreich aktiviert"
)
