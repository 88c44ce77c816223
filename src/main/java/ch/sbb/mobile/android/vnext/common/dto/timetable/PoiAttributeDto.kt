/*
 * Holds a title and value string pair, read from JSON through Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoiAttributeDto(
    val title: String,
    val value: String
)
