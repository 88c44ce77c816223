package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebookedOfferDto(
    val title: String?,
    val price: PriceDto,
    val titleLine: TicketTitleLineDto,
    val subtitleLines: List<String>,
    val discounts: List<TicketDiscountDto>?,
)
