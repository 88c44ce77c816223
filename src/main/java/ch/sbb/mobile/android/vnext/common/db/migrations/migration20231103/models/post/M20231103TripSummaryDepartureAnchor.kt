/*
 * Holds the value read as departureAnchor: eleven read-only properties, of which only quay, delay
 * and footpathDuration accept null. The @JsonClass annotation lets Moshi pair it with a generated
 * adapter.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class M20231103TripSummaryDepartureAnchor (
        val placeReference: String,
        val placeName: String,
        val timeAimed: LocalDateTime,
        val timeExpected: LocalDateTime,
        val displayTime: String,
        val displayDate: String,
        val quay: String?,
        val delay: String?,
        val footpathDuration: String?,
        val transportDesignation: M20231103TransportDesignation,
        val direction: String,
)
