/*
 * Holds an accommodation offer's optional area, berth and seat preference lists, whose entries may
 * also be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalAccommodationOfferDto(
    val areaPreferences: List<InternationalAreaDto?>?,
    val berthPreferences: List<InternationalBerthDto?>?,
    val seatPreferences: List<InternationalSeatSelectionDto?>?
)
