/*
 * Wraps the list of SwissPass travel cards read from the "abos" key.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelcardsDto(
  val abos: List<SwissPassTravelCardDto>,
)
