/*
 * Trip reference, travelers and travel class for JSON; only promoCode may be absent, defaulting to
 * null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyBasedOfferDto(
    val trip: ConnectionReferenceDto,
    val travelers: TravelersDto,
    val travelClass: String,
    val promoCode: String? = null,
)
