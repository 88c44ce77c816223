package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class JourneyCompanionStopMetadataDto(
    val placeReference: String,
    val arrivalDateTime: ZonedDateTime?,
    val departureDateTime: ZonedDateTime?,
    val coordinates: CoordinatesDto,
    val stopStatus: StopStatus?,
) {

    /**
     * Returns the [departureDateTime] as local date time.
     * If departure/arrival are the same, or if one is not provided, the available one is used
     * and shifted by 10 seconds when [hasArrived] is set.
     * If both [departureDateTime] & [arrivalDateTime] are null, we stay null.
     */
    fun resolveLocalDateTime(hasArrived: Boolean): LocalDateTime? {
        // Both values stay unchanged when both are present and differ; hasArrived then has no
        // effect.
        var resolvedArrival = arrivalDateTime
        var resolvedDeparture = departureDateTime

        val isOneMissing = resolvedDeparture == null || resolvedArrival == null
        val arePresentAndTheSame = resolvedDeparture != null && resolvedArrival != null && resolvedDeparture == resolvedArrival
        if (isOneMissing || arePresentAndTheSame) {
            resolvedArrival = resolvedDeparture ?: resolvedArrival
            // For example, arrival 10:00:00 with no departure and hasArrived true gives 10:00:10.
            val offset = if (hasArrived) 10L else 0L
            resolvedDeparture = resolvedArrival?.plusSeconds(offset)
        }

        // toLocalDateTime keeps the wall-clock time in the value's own offset and does not convert
        // it to the device zone.
        return resolvedDeparture?.toLocalDateTime()
    }
}
