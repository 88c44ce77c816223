/*
 * Holds one prebooked reservation item: a required title line, an optional notification and a
 * required accommodations list, mapped to JSON by IpvPrebookedReservationItemDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class IpvPrebookedReservationItemDto(
  public val titleLine: TicketTitleLineDto,
  public val notification: NotificationDto?,
  public val accommodations: List<AccommodationItemDto>
)
