package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

/**
 * Only trips is non-nullable. id and title may be null; earlierContext and laterContext, the paging
 * cursors of the earlier and later pages, are null where no page follows that way.
 */
@JsonClass(generateAdapter = true)
class TripSearchResponseDto(
    val id: String?,
    val title: String?,
    val trips: List<TripDto>,
    val earlierContext: String? = null,
    val laterContext: String? = null
)
