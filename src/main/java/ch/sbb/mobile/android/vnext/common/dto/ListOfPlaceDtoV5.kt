/*
 * Holds a list of places, empty when none are given.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOfPlaceDtoV5(
    val places: List<PlaceDtoV5> = emptyList()
)
