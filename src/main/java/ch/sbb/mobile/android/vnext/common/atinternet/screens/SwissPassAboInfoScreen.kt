package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Stateless singleton with a fixed page name.
 */
object SwissPassAboInfoScreen : TrackingScreen(
    cat = "Info SwissPass Abonnement"
)
