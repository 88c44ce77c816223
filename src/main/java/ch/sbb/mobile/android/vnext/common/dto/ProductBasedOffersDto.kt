/*
 * Carries a required validFrom, a ProductGroupDto list that defaults to empty, and an optional
 * selectedOfferId.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBasedOffersDto(
    val validFrom: String,
    val productGroups: List<ProductGroupDto> = listOf(),
    val selectedOfferId: String? = null
)
