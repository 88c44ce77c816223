/*
 * Data class for a trip summary that M20240318TripSummaryPreJsonAdapter reads and writes.
 * serviceAttributes defaults to an empty list, and duration, mostRelevantRtType and
 * accessibilityLevel are the only properties that may be null.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class M20240318TripSummaryPre(
    val serviceAttributes: List<String> = emptyList(),
    val duration: M20240318Duration?,
    val occupancyFirstClassMax: String,
    val occupancySecondClassMax: String,
    val departureAnchor: M20240318TripSummaryDepartureAnchorPre,
    val arrivalAnchor: M20240318TripSummaryArrivalAnchorPre,
    val mostRelevantRtType: String?,
    val accessibilityLevel: String?,
    val accessibilityTextTemplate: String
)
