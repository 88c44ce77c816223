/*
 * Holds the ticket catalogue the backend returns. It carries one filtered catalogue per travel
 * class and trip type, plus optional product information, date picker, reservation groups,
 * traveler id updates and notifications; findFilteredDto picks one catalogue out of
 * travelOptionOffers.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass
import com.cyletec.SplitPosition as fq9
import com.cyletec.TicketTripTypeUi as jq9

/**
 * This class wraps different travelOptionOffers that we get from backend.
 */
@JsonClass(generateAdapter = true)
data class TicketCatalogueDto(
    val travelOptionOffers: List<TicketCatalogueFilteredDto>,
    val productInformation: List<TicketOfferInformationDto> = emptyList(),
    val datePicker: DatePickerDto? = null,
    val reservationGroups: List<ReservationGroupDto>? = null,
    val forcedSingleTravelClass: TravelClass? = null,
    val updatedTravelerIds: List<UpdatedTravelerIdDto>? = null,
    val modalNotification: BackendErrorDto? = null,
    val headerBottomNotification: HeaderBottomNotificationDto? = null
) {
    /**
     * Returns the first offer whose travelClass and tripType both report equivalent(...) to the
     * given arguments, or null when none does; if several offers match, the earliest in the list
     * wins.
     */
    fun findFilteredDto(tripType: jq9, travelClass: fq9): TicketCatalogueFilteredDto? {
        return travelOptionOffers.firstOrNull { it.travelClass.equivalent(travelClass) && it.tripType.equivalent(tripType) }
    }
}
