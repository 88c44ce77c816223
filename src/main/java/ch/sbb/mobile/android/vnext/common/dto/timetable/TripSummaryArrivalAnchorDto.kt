/*
 * Carries a place reference, name and coordinates, aimed and expected times with their display
 * texts, an optional quay and footpath duration, and an access mode. @JsonClass(generateAdapter =
 * true) pairs it with TripSummaryArrivalAnchorDtoJsonAdapter, and only displayTimePrefix, quay and
 * footpathDuration are nullable.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class TripSummaryArrivalAnchorDto(
    val placeReference: String,
    val placeName: String,
    val placeCoordinates: CoordinatesDto,
    val timeAimed: LocalDateTime,
    val timeExpected: LocalDateTime,
    val displayTimePrefix: String?,
    val displayTime: String,
    val displayDate: String,
    val quay: QuayDto?,
    val footpathDuration: String?,
    val accessMode: AccessMode,
)
