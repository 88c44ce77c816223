/*
 * Declares a response holding a status message, an optional transport-type text and a trip, with
 * Moshi generating its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeTripSearchResponseDto(
    val statusMessage: StatusMessageDto,
    val currentTransportTypeText: String?,
    val trip: TripDto,
)
