package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Dialog screen, marked weak like the other dialog screens here.
 */
object DateTimePickerDialogScreen : TrackingScreen(
    cat = "Date-Time-Picker",
    weak = true,
)
