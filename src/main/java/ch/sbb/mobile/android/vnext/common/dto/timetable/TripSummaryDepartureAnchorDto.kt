/*
 * Holds the same eleven fields as TripSummaryArrivalAnchorDto plus a required direction string and
 * a transport designation. @JsonClass(generateAdapter = true) asks Moshi codegen for an adapter,
 * and only displayTimePrefix, quay and footpathDuration are declared nullable.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class TripSummaryDepartureAnchorDto(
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
    val direction: String,
    val transportDesignation: TransportDesignationDto,
)
