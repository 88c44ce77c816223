/*
 * Pairs a display label with a duration counted in whole seconds as an Int.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationDurationDto(
    val displayLabel: String,
    val durationInSeconds: Int,
)
