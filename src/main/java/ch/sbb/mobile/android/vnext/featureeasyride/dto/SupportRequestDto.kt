/*
 * Holds the four required string fields sent as one support request for a journey.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SupportRequestDto(
    val journeyId: String,
    val requesterEmail: String,
    val subject: String,
    val body: String
)
