/*
 * Longitude and latitude pair that Moshi reads and writes as required numbers.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinatesDtoV5(
    val longitude: Double,
    val latitude: Double,
)
