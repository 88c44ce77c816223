package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacesResponseDto(
    val places: List<PlaceDto>,
    val countries: List<CountryDto>,
    val topCountries: List<CountryDto>,
)
