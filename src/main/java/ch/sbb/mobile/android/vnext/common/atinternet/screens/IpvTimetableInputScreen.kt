/*
 * Singleton TrackingScreen with a fixed category and no other arguments.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableInputScreen : TrackingScreen(
    cat = "Europareisen"
)
