/*
 * Singleton TrackingScreen passing weak as true together with its fixed category.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object ExtendedSearchDialogScreen : TrackingScreen(
    cat = "Erweiterte Suche",
    weak = true,
)
