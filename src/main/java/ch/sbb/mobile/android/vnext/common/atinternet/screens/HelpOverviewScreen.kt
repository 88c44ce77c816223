/*
 * Singleton TrackingScreen that supplies just a fixed category to TrackingScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HelpOverviewScreen : TrackingScreen(
    cat = "Hilfe und Kontakt"
)
