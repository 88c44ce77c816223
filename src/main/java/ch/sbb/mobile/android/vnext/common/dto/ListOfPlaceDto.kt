package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * An absent "places" key reads as an empty list; see its adapter.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class ListOfPlaceDto(
   val places: List<PlaceDto>
)
