/*
 * Ticket details that Moshi reads from JSON and that Parcelize makes writable to a Parcel; only
 * discounts is nullable.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketDetailsDto(
    val travelersDetails: List<TicketVariationTravelerDetailsDto>,
    val subtitle: String,
    val travelClass: TravelClass,
    val discounts: List<TicketDiscountDto>?,
) : Parcelable
