package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Adapter generation produces TripMetaDtoJsonAdapter. id and nextRefresh must be present and
 * non-null.
 */
@co4(generateAdapter = true)
data class TripMetaDto(
    val id: String,
    val nextRefresh: Long,
    val geoRouteId: String?
)
