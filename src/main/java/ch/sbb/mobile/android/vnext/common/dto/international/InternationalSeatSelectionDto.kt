/*
 * Carries a seat choice: a title and a SeatType, both required when parsed.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.SeatType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalSeatSelectionDto(
    val title: String,
    val type: SeatType
)
