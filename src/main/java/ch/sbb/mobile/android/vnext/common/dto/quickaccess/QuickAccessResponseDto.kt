package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.co4

/**
 * Both sections are required; a document without parkings can only be read as
 * QuickAccessResponseWithoutParkingDto.
 */
@co4(generateAdapter = true)
data class QuickAccessResponseDto(
    val stops: StopSectionDto,
    val parkings: ParkingSectionDto
)
