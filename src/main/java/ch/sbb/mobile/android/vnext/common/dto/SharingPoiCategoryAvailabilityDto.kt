/*
 * Carries a map category name and an optional availability count read from JSON, and converts them
 * into a MapCategory with the same two values.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

import ch.sbb.mobile.android.vnext.common.model.map.MapCategory

@JsonClass(generateAdapter = true)
data class SharingPoiCategoryAvailabilityDto(
    val name: String,
    val availability: Int?
) {
    fun toPoiCategoryAvailability(): MapCategory = MapCategory(
        name,
        availability
    )
}
