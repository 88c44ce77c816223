package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalSelectedReservationDto(
    val reservationItemToken: String,
    val areaPreference: AreaType,
    val seatPreference: SeatType,
    val berthPreference: BerthType,
    val places: List<PlaceSelectionDto>,
)
