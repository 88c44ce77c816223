package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebookedJourneyDto(
    val title: String,
    val subtitle: String?,
    val offers: MutableList<PrebookedOfferDto>,
)
