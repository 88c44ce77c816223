/*
 * Pairs an id and a version string with an optional infobox range.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRouteVersionDto(
    val id: String,
    val version: String,
    val infobox: InfoboxRangeDto?,
)
