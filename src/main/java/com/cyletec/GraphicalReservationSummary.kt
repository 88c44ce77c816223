package com.cyletec

/**
 * The fee line of the graphical place selection (GraphicalPlaceSelectionDialog's summary row):
 * the chosen places as "coach/place", the summed fee amount and its currency. Written from the
 * dialog, which shows the three texts.
 */
data class GraphicalReservationSummary(val title: String, val amount: String, val currency: String)
