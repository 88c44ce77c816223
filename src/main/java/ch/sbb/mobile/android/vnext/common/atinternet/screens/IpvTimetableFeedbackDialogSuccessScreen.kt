/*
 * Singleton TrackingScreen that hands TrackingScreen only its fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableFeedbackDialogSuccessScreen : TrackingScreen(
    cat = "Feedback Formular übermittelt"
)
