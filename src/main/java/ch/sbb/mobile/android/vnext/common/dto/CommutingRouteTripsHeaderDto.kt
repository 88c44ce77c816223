/*
 * Requires all six values: a direction, an occurrence weekday, a list of weekdays, from and to
 * names, and an occurrence date string.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import model.TripDirection

@JsonClass(generateAdapter = true)
data class CommutingRouteTripsHeaderDto(
    val direction: TripDirection,
    val occurrenceDayOfWeek: DayOfWeek,
    val daysOfWeek: List<DayOfWeek>,
    val fromName: String,
    val toName: String,
    val occurrenceDate: String,
)
