/*
 * Singleton TrackingScreen with one fixed category and no weak flag or maps.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object HalfFarePlusNotEnoughBalanceScreen : TrackingScreen(
    cat = "Halbtax PLUS fehlendes Guthaben"
)
