package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Feedback form for IPV issues.
 */
object IpvTimetableFeedbackDialogScreen : TrackingScreen(
    cat = "IPV Feedback Formular"
)
