package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * Both the nested country and the travelCards list are required.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class TravelcardCountryDto(
  val country: TravelcardCountryDescriptionDto,
  val travelCards: List<InternationalTravelcardDto>,
)
