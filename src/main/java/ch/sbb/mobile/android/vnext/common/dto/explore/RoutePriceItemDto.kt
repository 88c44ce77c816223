/*
 * Price entry with a highlight flag and an optional price amount, read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoutePriceItemDto(
    val highlight: Boolean,
    val price: PriceDto.PriceAmountDto?
)
