/*
 * Holds optional first- and second-class starting prices and a required ticket catalogue, mapped
 * with Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalOfferDto(
        val secondClassStartingPrice: PriceDto?,
        val firstClassStartingPrice: PriceDto?,
        val offers: TicketCatalogueDto
)
