/*
 * Singleton TrackingScreen configured by a single fixed category value.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HalfFarePlusDetailScreen : TrackingScreen(
    cat = "Halbtax PLUS Infografik"
)
