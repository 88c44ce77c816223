package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * Both fields are required and non-null; the adapter rejects absence or null.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class TravelcardCountryDescriptionDto(
  val code: String,
  val displayName: String,
)
