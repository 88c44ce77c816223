/*
 * Has the same fields as StationBasedOfferDto plus the ProductOfferDto being refreshed, and all of
 * them except promoCode are required in JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationBasedOfferRefreshDto(
        val offer: ProductOfferDto,
        val uic: String,
        val travelers: TravelersDto,
        val travelClass: String,
        val promoCode: String? = null
)
