/*
 * Immutable arrival-anchor record serialised by Moshi; five strings are required, and only
 * footpathDuration may be null.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class M20240318TripSummaryArrivalAnchorPre(
    val placeReference: String,
    val placeName: String,
    val timeAimed: String,
    val timeExpected: String,
    val displayTime: String,
    val footpathDuration: String?,
)
