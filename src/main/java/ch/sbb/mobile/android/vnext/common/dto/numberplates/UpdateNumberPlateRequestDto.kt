package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.cyletec.JsonAdapterGeneration

/**
 * Same required and nullable fields as the create request.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class UpdateNumberPlateRequestDto(
    val number: String,
    val customDescription: String?
)
