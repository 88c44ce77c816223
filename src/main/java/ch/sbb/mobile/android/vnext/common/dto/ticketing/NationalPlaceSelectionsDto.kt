/*
 * Pairs a reservation item token with its list of place selections, for Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NationalPlaceSelectionsDto(
    val reservationItemToken: String,
    val places: List<PlaceSelectionDto>,
)
