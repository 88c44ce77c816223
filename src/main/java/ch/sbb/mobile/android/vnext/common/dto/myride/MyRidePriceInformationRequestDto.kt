package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

/**
 * Request object to request calculated information about a non subscription price and about a subscription price for several Journeys
 */
@JsonClass(generateAdapter = true)
data class MyRidePriceInformationRequestDto(
    val travelClass: TravelClass,
    val tripIds: List<String>,
)
