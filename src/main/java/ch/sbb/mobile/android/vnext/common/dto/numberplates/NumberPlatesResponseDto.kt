/*
 * Wraps a required numberPlates list of NumberPlateDto items for Moshi JSON conversion.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberPlatesResponseDto(
    val numberPlates: List<NumberPlateDto>
)
