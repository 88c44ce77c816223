/*
 * Same fields as JourneyBasedOfferDto plus a ProductOfferDto offer; only promoCode may be absent,
 * defaulting to null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyBasedOfferRefreshDto(
    val offer: ProductOfferDto,
    val trip: ConnectionReferenceDto,
    val travelers: TravelersDto,
    val travelClass: String,
    val promoCode: String? = null,
)
