/*
 * Pairs a required category name with an availability count that may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryAvailabilityDto(
    val name: String,
    val availability: Int?
)
