/*
 * Pairs a country description with its list of international travel cards; both are required.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelcardCountryDto(
  val country: TravelcardCountryDescriptionDto,
  val travelCards: List<InternationalTravelcardDto>,
)
