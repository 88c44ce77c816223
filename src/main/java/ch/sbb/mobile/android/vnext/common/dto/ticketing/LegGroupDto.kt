package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * All three properties are required, so the JSON must give a non-null value for each.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class LegGroupDto(
    val id: String,
    val allLegsSelectionMandatory: Boolean,
    val price: PriceDto,
)
