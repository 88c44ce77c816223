package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Either list may be absent from JSON. The adapter then substitutes an empty list.
 */
@co4(generateAdapter = true)
data class TicketLazyLoadedCatalogueDto(
    val travelOptionGroupOffers: List<TicketLazyLoadedCatalogueFilteredDto>,
    val productInformation: List<TicketOfferInformationDto>
)
