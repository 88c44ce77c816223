/*
 * Singleton TrackingScreen whose constructor receives only a fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HalfFarePlusLockedScreen : TrackingScreen(
    cat = "Halbtax PLUS gesperrt"
)
