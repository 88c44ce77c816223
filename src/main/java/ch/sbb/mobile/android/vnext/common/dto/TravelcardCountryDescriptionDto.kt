/*
 * Travel card country with a required code and display name.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelcardCountryDescriptionDto(
  val code: String,
  val displayName: String,
)
