package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionReferencesDto(
    val tripContexts: List<String>? = null,
    val travelGroup: TicketOfferTravelGroupDto? = null,
)
