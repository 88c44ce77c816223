package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Groups several reservation items together.
 */
@co4(generateAdapter = true)
data class ReservationGroupDetailDto(
    val reservationType: ReservationType?,
    val title: String,
    val price: PriceDto?,
    val items: List<ReservationItemDto>,
    val legGroups: List<LegGroupDto>?,
    val subtitle: String?
)
