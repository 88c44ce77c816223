/*
 * Carries a station uic, the travelers, a travel class and an optional promo code, and is
 * serialized to JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationBasedOfferDto(
        val uic: String,
        val travelers: TravelersDto,
        val travelClass: String,
        val promoCode: String? = null
)
