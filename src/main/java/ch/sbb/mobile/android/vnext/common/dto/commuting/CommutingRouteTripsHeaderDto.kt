/*
 * Describes a commuting route's direction, day, weekdays, endpoint names and occurrence date for
 * JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass
import java.time.DayOfWeek

@JsonClass(generateAdapter = true)
data class CommutingRouteTripsHeaderDto(
    val direction: CommutingRouteDirection,
    val occurrenceDayOfWeek: DayOfWeek,
    val daysOfWeek: List<DayOfWeek>,
    val fromName: String,
    val toName: String,
    val occurrenceDate: String
)
