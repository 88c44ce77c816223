/*
 * Holds a reservation type with the list of items left unselected for it, with a generated Moshi
 * adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationGroupSelectionDetailDto(
    val reservationType: ReservationType,
    val unselectedItems: List<String>,
)
