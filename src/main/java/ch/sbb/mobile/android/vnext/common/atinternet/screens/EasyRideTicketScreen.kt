/*
 * Data class TrackingScreen whose weak flag copies isDialog, so dialog instances are weak and
 * others are not.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class EasyRideTicketScreen(
    private val isDialog: Boolean
) : TrackingScreen(
    cat = "Fahrausweis",
    weak = isDialog,
)
