/*
 * Singleton TrackingScreen defined by one fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableCheckoutScreen : TrackingScreen(
    cat = "Kauf bestätigen"
)
