/*
 * Holds an optional message and an optional list of trip entries read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxBlockDto(
    val message: String?,
    val positions: List<InfoboxTripDto>?
)
