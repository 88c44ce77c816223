/*
 * Singleton TrackingScreen configured only through a fixed category argument.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EmergencyNumbersScreen : TrackingScreen(
    cat = "Notrufnummern"
)
