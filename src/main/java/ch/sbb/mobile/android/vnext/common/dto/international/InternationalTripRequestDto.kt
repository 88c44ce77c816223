/*
 * Request body for an international trip: trip, purchase session, travelers, trip type and
 * optional B2B data.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates its adapter; only b2bData is nullable.
 */
@JsonClass(generateAdapter = true)
data class InternationalTripRequestDto(
    val tripId: String,
    val purchaseSessionId: String,
    val travelers: List<TicketOfferTravelerDto>,
    val tripType: TicketTripType,
    val b2bData: B2BDataDto?,
)
