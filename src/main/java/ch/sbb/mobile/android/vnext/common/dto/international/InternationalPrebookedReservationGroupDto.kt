/*
 * A titled reservation group with an optional notification and a required list of group details.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedReservationGroupDto(
    val title: String,
    val notification: NotificationDto?,
    val groupDetails: List<InternationalPrebookedReservationGroupDetailDto>
)
