/*
 * Plain data holder for four integer fields: x, y, width and height.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceCoordinatesDto(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
