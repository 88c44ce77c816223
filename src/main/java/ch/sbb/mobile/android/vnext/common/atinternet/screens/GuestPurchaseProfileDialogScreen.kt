package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Dialog to create a guest profile.
 */
object GuestPurchaseProfileDialogScreen : TrackingScreen(
    cat = "Gast erfassen"
)
