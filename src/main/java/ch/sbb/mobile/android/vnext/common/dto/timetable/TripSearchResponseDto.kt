package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

/**
 * Only trips is non-nullable. id and title may be null.
 */
@JsonClass(generateAdapter = true)
class TripSearchResponseDto(
    val id: String?,
    val title: String?,
    val trips: List<TripDto>
)
