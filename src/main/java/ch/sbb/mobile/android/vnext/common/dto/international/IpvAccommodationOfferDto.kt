/*
 * Carries optional area and seat preference lists parsed from JSON and turns them into the ticket
 * accommodation preferences model, converting each entry by its own mapper.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpvAccommodationOfferDto(
    val areaPreferences: List<IpvAreaDto>?,
    val seatPreferences: List<IpvSeatSelectionDto>?,
) {
    /**
     * A null list stays null here rather than becoming an empty one.
     */
    fun toPreferences(): InternationalTicketAccommodationPreferences = InternationalTicketAccommodationPreferences(
        areaPreferences?.map { it.toPreference() },
        seatPreferences?.map { it.toAccommodationSeatPreference() }
    )
}
