package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for an infobox block
 */
@JsonClass(generateAdapter = true)
data class InfoboxBlockDto(
    // Block message text
    val message: String?,
    // Positions (trips)
    val positions: List<InfoboxTripDto>?,
)
