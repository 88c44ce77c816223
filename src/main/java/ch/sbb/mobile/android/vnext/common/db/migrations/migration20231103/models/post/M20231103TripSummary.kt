/*
 * Moshi model for a trip summary. serviceAttributes and vias default to empty lists when absent,
 * duration and mostRelevantRtType may be null, and the remaining fields are required.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class M20231103TripSummary(
    val serviceAttributes: List<String> = emptyList(),
    val duration: String?,
    val occupancyFirstClassMax: String,
    val occupancySecondClassMax: String,
    val departureAnchor: M20231103TripSummaryDepartureAnchor,
    val arrivalAnchor: M20231103TripSummaryArrivalAnchor,
    val mostRelevantRtType: String?,
    val accessibilityText: String,
    val vias: List<String> = emptyList()
)
