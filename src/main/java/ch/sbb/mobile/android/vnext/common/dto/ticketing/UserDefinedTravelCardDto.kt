/*
 * Holds a travel card type that must be present, plus an optional TravelClass and fare network;
 * Moshi maps it to JSON and Parcelize makes it Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserDefinedTravelCardDto(
        val travelCardType: SwissPassType,
        val travelClass: TravelClass?,
        val fareNetwork: TicketOfferFareNetworkDto?
) : Parcelable
