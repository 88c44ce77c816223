package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketOfferInformationDto(
    val id: String,
    val title: String,
    val subtitle: String,
    val externalLink: ExternalLinkDto?,
)
