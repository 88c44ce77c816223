package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * name is required and availability is nullable, so only a missing or null name rejects the
 * object.
 */
@co4(generateAdapter = true)
data class CategoryAvailabilityDto(
    val name: String,
    val availability: Int?
)
