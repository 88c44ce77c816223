package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebookedReservationGroupDto(
    val title: String,
    val notification: NotificationDto?,
    val groupDetails: List<PrebookedReservationGroupDetailDto>,
)
