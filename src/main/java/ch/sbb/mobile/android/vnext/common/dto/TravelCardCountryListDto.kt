package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelCardCountryListDto(
    val countryTravelCards: List<TravelcardCountryDto>,
)
