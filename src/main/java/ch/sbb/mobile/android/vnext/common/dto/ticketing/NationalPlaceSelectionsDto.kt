package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * Both properties are required. The places list may be empty, but it may not be null.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class NationalPlaceSelectionsDto(
    val reservationItemToken: String,
    val places: List<PlaceSelectionDto>,
)
