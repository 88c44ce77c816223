/*
 * Prebooked offer data from JSON, with an optional title and a required price, title line and
 * subtitle lines.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedOfferDto(
    val title: String?,
    val price: PriceDto,
    val titleLine: TicketTitleLineDto,
    val subtitleLines: List<String>
)
