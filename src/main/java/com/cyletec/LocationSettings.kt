package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter

/**
 * The accessibility of a stop as a trip section shows it: the filter the stop matches and its
 * spoken text. Written from its callers (TripLegDto, ItineraryContentDto, TripSection, StationModel).
 */
data class LocationSettings(
    val accessibilityFilter: AccessibilityFilter,
    val accessibilityText: String?,
) {
    @JvmField
    val label: String? = accessibilityText
}
