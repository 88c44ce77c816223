/*
 * Pairs a display name with a country code; Moshi uses CountryDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountryDto(val displayName: String, val countryCode: String)
