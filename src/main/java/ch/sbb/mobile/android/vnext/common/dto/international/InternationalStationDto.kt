/*
 * Holds a station with a required name and an optional identifier.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalStationDto(
    val name: String,
    val identifier: String?
)
