/*
 * Holds the places list that Moshi reads and writes through ListOfPlaceDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOfPlaceDto(
   val places: List<PlaceDto>
)
