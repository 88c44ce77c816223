/*
 * Singleton TrackingScreen with a fixed category that also passes weak as true.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRidePaymentPendingScreen : TrackingScreen(
    cat = "Zahlung ausstehend",
    weak = true,
)
