package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.JsonAdapterGeneration

/**
 * highlight is required when read from JSON; price may be null or absent.
 */
@JsonAdapterGeneration(generateAdapter = true)
class RoutePriceItemDto(
    val highlight: Boolean,
    val price: PriceDto.PriceAmountDto?
)
