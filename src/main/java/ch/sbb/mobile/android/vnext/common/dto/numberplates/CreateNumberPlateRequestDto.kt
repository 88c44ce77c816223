package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.cyletec.JsonAdapterGeneration

/**
 * number is always required; customDescription may be null and is still written.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class CreateNumberPlateRequestDto(
    val number: String,
    val customDescription: String?
)
