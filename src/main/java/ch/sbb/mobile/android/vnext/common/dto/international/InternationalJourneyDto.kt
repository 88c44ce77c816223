/*
 * Journey data read from JSON, with a required title, an optional subtitle and a required list of
 * prebooked offers.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalJourneyDto(
    val title: String,
    val subtitle: String?,
    val offers: List<InternationalPrebookedOfferDto>
)
