/*
 * Immutable departure-anchor record serialised by Moshi: eight values must be present, while quay
 * and footpathDuration may be null. The quay and transportDesignation values are nested objects of
 * their own types.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class M20240318TripSummaryDepartureAnchorPre(
    val placeReference: String,
    val placeName: String,
    val timeAimed: String,
    val timeExpected: String,
    val displayTime: String,
    val displayDate: String,
    val quay: M20240318Quay?,
    val footpathDuration: String?,
    val transportDesignation: M20240318TransportDesignation,
    val direction: String,
)
