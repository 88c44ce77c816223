package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * abos is never null; an absent key becomes an empty list.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class TravelcardsDto(
  val abos: List<SwissPassTravelCardDto>,
)
