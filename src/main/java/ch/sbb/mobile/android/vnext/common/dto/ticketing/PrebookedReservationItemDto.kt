package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebookedReservationItemDto(
    val titleLine: TicketTitleLineDto,
    val notification: NotificationDto?,
    val accommodations: List<AccommodationItemDto>,
)
