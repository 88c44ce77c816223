/*
 * Holds a prebooking response: a purchase token, journey, total price and ticket details group
 * that are required, plus an optional reservation group and notification.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class IpvPrebookingResponseDto(
  public val purchaseToken: String,
  public val journey: InternationalJourneyDto,
  public val reservationGroup: InternationalPrebookedReservationGroupDto?,
  public val totalPrice: PriceDto,
  public val ticketDetailsGroup: InternationalPrebookedTicketDetailsGroupDto,
  public val notification: NotificationWithTitleDto?
)
