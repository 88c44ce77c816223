/*
 * Wraps a list of products, which is empty when none is given.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsListDto(val products: List<ProductDto> = listOf())
