/*
 * Immutable trip-summary record read and written as JSON through Moshi; six values are required,
 * while duration, mostRelevantRtType and accessibilityLevel may be null.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the M20240318TripSummaryPostJsonAdapter class for this type.
 */
@JsonClass(generateAdapter = true)
internal data class M20240318TripSummaryPost(
    val serviceAttributes: List<String>,
    val duration: M20240318Duration?,
    val occupancyFirstClassMax: String,
    val occupancySecondClassMax: String,
    val departureAnchor: M20240318TripSummaryDepartureAnchorPost,
    val arrivalAnchor: M20240318TripSummaryArrivalAnchorPost,
    val mostRelevantRtType: String?,
    val accessibilityLevel: String?,
    val accessibilityTextTemplate: String
)
