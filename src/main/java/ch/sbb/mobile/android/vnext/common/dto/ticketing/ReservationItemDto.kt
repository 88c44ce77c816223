/*
 * Describes one selectable reservation item: its token, selection and enabled state, title lines,
 * status messages, chosen places, duration, accommodation and price. It is annotated for a
 * generated Moshi adapter. Non-null properties have no defaults, so the JSON must supply each of
 * them, while the nullable ones may be absent.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAccommodationOfferDto

import com.squareup.moshi.JsonClass

/**
 * These items fill ReservationGroupDetailDto.items, and ReservationGroupDto.hasOnlyOneItem counts
 * how many there are.
 */
@JsonClass(generateAdapter = true)
data class ReservationItemDto(
    val reservationItemToken: String,
    val selected: Boolean,
    val enabled: Boolean,
    val titleLine: TicketTitleLineDto,
    val subtitleLine: ReservationItemSubtitleDto?,
    val numberOfMandatoryReservations: Int,
    val unselectedStatusMessage: StatusMessageDto?,
    val noPlaceSelectedStatusMessage: StatusMessageDto?,
    val hasFakeDoorForGraphicalReservation: Boolean,
    val hasFakeDoorForDiningAtSeat: Boolean,
    val graphicalReservation: Boolean,
    val subjectToFee: Boolean,
    val selectedPlaces: List<PlaceSelectionDto>?,
    val duration: ReservationDurationDto?,
    val accommodation: InternationalAccommodationOfferDto?,
    val detailSheetSubtitle: String?,
    val price: PriceDto?,
    val legGroupId: String?
)
