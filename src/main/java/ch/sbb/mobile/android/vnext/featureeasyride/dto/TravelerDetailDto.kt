/*
 * A traveler name and ticket info, both required, handled by a Moshi-generated adapter.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelerDetailDto(
    val travelerName: String,
    val ticketInfo: TicketInfoDto
)
