/*
 * Carries the parameters of an international connection search: end stations and vias, departure
 * date and time as strings, a purchase session id, travelers, trip type, and optional paging and
 * business data.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.squareup.moshi.JsonClass

/**
 * scrollContext and b2bData are the only nullable properties, and its adapter lets either one be
 * null or absent.
 */
@JsonClass(generateAdapter = true)
data class InternationalConnectionRequestDto(
    val departureStation: InternationalStationDto,
    val arrivalStation: InternationalStationDto,
    val vias: List<InternationalStationDto>,
    val scrollContext: InternationalScrollContextRequestDto?,
    val departureDate: String,
    val departureTime: String,
    val purchaseSessionId: String,
    val travelers: List<TicketOfferTravelerDto>,
    val tripType: TicketTripType,
    val b2bData: B2BDataDto?
)
