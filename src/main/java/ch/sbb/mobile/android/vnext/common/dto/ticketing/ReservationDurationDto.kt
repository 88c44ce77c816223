package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Both fields are required and neither has a default, so the adapter rejects JSON lacking either.
 */
@co4(generateAdapter = true)
data class ReservationDurationDto(
    val displayLabel: String,
    val durationInSeconds: Int,
)
