package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Only trips is non-nullable. id and title may be null.
 */
@co4(generateAdapter = true)
class TripSearchResponseDto(
    val id: String?,
    val title: String?,
    val trips: List<TripDto>
)
