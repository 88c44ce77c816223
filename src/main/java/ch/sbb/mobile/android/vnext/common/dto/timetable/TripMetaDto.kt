/*
 * Trip metadata: identifier, next refresh value and an optional geo route identifier.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripMetaDto(
    val id: String,
    val nextRefresh: Long,
    val geoRouteId: String?
)
