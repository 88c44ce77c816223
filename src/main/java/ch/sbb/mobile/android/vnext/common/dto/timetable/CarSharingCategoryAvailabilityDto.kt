package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

/**
 * availability is the only optional field. name, electro and fossil must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CarSharingCategoryAvailabilityDto(
    val name: String,
    val availability: Int?,
    val electro: Boolean,
    val fossil: Boolean
)
