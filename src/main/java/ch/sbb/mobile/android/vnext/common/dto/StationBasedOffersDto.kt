/*
 * Lists product groups with an optional selected offer id, which default to an empty list and null
 * when not passed to the constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationBasedOffersDto(
        val productGroups: List<ProductGroupDto> = emptyList(),
        val selectedOfferId: String? = null
)
