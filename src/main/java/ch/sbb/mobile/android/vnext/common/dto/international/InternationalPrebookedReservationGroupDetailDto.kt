/*
 * A reservation group detail with an optional title and a required list of reservation items.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedReservationGroupDetailDto(
    val title: String?,
    val reservations: List<IpvPrebookedReservationItemDto>
)
