/*
 * Holds one trip record exchanged as JSON, with the state and the last change date kept as raw
 * strings and typed views built on top of them. externalState and lastChangeTimestamp read from
 * and write through those strings. connection is set separately and is not serialized, and it
 * drives the two time-window checks.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import java.time.temporal.ChronoUnit

@JsonClass(generateAdapter = true)
data class TripDto(
    val appId: String,
    val reconstructionContext: String,
    val subscriptionId: String?,
    val ticketIds: Set<String>?,
    var lastChangeDate: String?,
    val deleted: Boolean,
    var state: String?,
) {
    enum class ExternalState {
        REGULAR, OUTDATED, OUTDATED_ACK, UPDATED, UPDATED_ACK;

        companion object {
            fun fromString(str: String?): ExternalState {
                // Matches by constant name, and null or any unrecognised string falls back to
                // REGULAR, so a state of "foo" reads as REGULAR.
                return values().firstOrNull { it.toString() == str } ?: REGULAR
            }
        }
    }

    // Kept in [state] as the enum constant's name.
    var externalState: ExternalState
        get() = ExternalState.fromString(state)
        set(value) {
            state = value.toString()
        }

    var lastChangeTimestamp: Long?
        get() = lastChangeDate?.let {
            // Parses with PATTERN_REST_WITH_SECONDS and converts to epoch seconds; the setter
            // formats back with the same pattern, and setting null clears lastChangeDate.
            DateTimeUtils.toEpochSeconds(DateTimeUtils.parseDateTime(it, DatePattern.PATTERN_REST_WITH_SECONDS))
        }
        set(value) {
            lastChangeDate =
                value?.let {
                    DateTimeUtils.format(
                        DateTimeUtils.fromEpoch(it, ChronoUnit.SECONDS),
                        DatePattern.PATTERN_REST_WITH_SECONDS
                    )
                }
        }

    @Json(ignore = true)
    var connection: ConnectionDto? = null

    val isWithinConnection: Boolean
        get() = connection?.let { theConnection ->
            theConnection.departureTime?.let { currentStart ->
                theConnection.arrivalTime?.let { currentEnd ->
                    val currentTime = DateTimeUtils.now()
                    // Both bounds are exclusive, and a missing connection, departure or arrival
                    // yields false.
                    currentTime.isAfter(currentStart) && currentTime.isBefore(currentEnd)
                }
            }
        } ?: false

    val isConnectionStartingSoon
        get() = (connection?.departureTime)?.let { currentStart ->
            val currentTime = DateTimeUtils.now()
            // True only in the 30 minutes before departure, with both ends exclusive: for a 10:00
            // departure, 09:45 gives true, while 09:30 and 10:00 give false.
            currentTime.isAfter(currentStart.minusMinutes(30)) && currentTime.isBefore(currentStart)
        } ?: false

    @Json(ignore = true)
    var needsRefresh: Boolean = false
        private set

    companion object TripDtoCompanion

}
