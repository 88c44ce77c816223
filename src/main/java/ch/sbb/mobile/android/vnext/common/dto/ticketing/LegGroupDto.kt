/*
 * Describes a leg group by id, mandatory-selection flag and price, for Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegGroupDto(
    val id: String,
    val allLegsSelectionMandatory: Boolean,
    val price: PriceDto,
)
