package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebookedResponseDto(
    val purchaseToken: String,
    val journey: PrebookedJourneyDto,
    val reservationGroup: PrebookedReservationGroupDto?,
    val totalPrice: PriceDto,
    val ticketDetailsGroup: PrebookedTicketDetailsGroupDto,
    val notification: NotificationWithTitleDto?,
    val modalNotification: DoublePurchaseBackendErrorDto?,
)
