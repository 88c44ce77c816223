/*
 * Singleton TrackingScreen with a fixed category, marked weak as true.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EsavDialogScreen : TrackingScreen(
    cat = "Erstattungsantrag",
    weak = true,
)
