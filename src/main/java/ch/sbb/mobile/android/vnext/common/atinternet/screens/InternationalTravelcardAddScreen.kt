/*
 * Singleton TrackingScreen passing a single fixed category and leaving other parameters unset.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object InternationalTravelcardAddScreen : TrackingScreen(
    cat = "Internationale Ermässigungen"
)
