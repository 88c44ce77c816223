/*
 * Top-level quick-access response, pairing a stops section with a parkings section.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAccessResponseDto(
    val stops: StopSectionDto,
    val parkings: ParkingSectionDto
)
