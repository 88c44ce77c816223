package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.cyletec.JsonAdapterGeneration

/**
 * identifier and number are required; only customDescription may be null.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class NumberPlateDto(
    val identifier: String,
    val number: String,
    val customDescription: String?
)
