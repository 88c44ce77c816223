/*
 * Carries a lazily loaded catalogue: the filtered offer groups plus the product information that
 * belongs to them.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketLazyLoadedCatalogueDto(
    val travelOptionGroupOffers: List<TicketLazyLoadedCatalogueFilteredDto>,
    val productInformation: List<TicketOfferInformationDto>
)
