package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

/**
 * Groups several reservation items together.
 */
@JsonClass(generateAdapter = true)
data class ReservationGroupDetailDto(
    val reservationType: ReservationType?,
    val title: String,
    val price: PriceDto?,
    val items: List<ReservationItemDto>,
    val legGroups: List<LegGroupDto>?,
    val subtitle: String?
)
