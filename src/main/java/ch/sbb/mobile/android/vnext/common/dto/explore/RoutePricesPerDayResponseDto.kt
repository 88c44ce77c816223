package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.JsonAdapterGeneration

/**
 * This list is required in JSON, unlike the lists in PlacesResponseDto.
 */
@JsonAdapterGeneration(generateAdapter = true)
class RoutePricesPerDayResponseDto(
    val routePricesPerDay: List<RoutePricesPerDateDto>
)
