package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.cyletec.JsonAdapterGeneration

/**
 * numberPlates must be present and non-null; an empty list is valid.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class NumberPlatesResponseDto(
    val numberPlates: List<NumberPlateDto>
)
