/*
 * Holds an optional title and a required list of reservation items.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrebookedReservationGroupDetailDto(
    val title: String?,
    val reservations: List<PrebookedReservationItemDto>
)
