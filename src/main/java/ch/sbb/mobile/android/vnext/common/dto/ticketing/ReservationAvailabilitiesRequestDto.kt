/*
 * Carries the two string identifiers and the place selections that make up one availability
 * request.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationAvailabilitiesRequestDto(
    val reservationItemToken: String,
    val purchaseSessionId: String,
    val placeSelections: List<PlaceSelectionDto>,
)
