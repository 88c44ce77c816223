/*
 * Pairs a route id and version string with an optional infobox range for JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRouteVersionDto(
    val id: String,
    val version: String,
    val infobox: InfoboxRangeDto?
)
