package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonAdapterGeneration

/**
 * Both fields are required; the generated adapter returns null if either is missing or null.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class PoiAttributeDto(
    val title: String,
    val value: String
)
