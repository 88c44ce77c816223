/*
 * Holds the journey companion cards and the access mode for a trip, as read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDetailMapDto(
    val cards: List<JourneyCompanionCardDto>,
    val accessMode: AccessMode,
)
