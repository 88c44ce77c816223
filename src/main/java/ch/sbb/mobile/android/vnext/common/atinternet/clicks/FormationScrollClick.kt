/*
 * A data class whose label is fixed to "Swipe Zugformation" while the caller picks the
 * TrackingScreen, so two instances are equal when their screens are equal.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class FormationScrollClick(private val trackingScreen: TrackingScreen) :
    TrackingClick(
        "Swipe Zugformation",
        trackingScreen
    )
