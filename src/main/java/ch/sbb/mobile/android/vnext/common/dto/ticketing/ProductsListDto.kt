/*
 * Wraps the list of ticket products that arrives as one JSON object.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ProductsListDto(
    val products: List<ProductDto>,
)
