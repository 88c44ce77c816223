/*
 * Response holding the per-date route prices, read from JSON by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoutePricesPerDayResponseDto(
    val routePricesPerDay: List<RoutePricesPerDateDto>
)
