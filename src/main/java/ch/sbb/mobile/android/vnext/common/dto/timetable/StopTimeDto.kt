/*
 * Holds one stop time as display text, aimed and expected LocalDateTime values, an optional prefix
 * and an optional delay, with value equality over all five properties.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class StopTimeDto(
    val displayTime: String,
    val timeAimed: LocalDateTime,
    val timeExpected: LocalDateTime,
    val displayTimePrefix: String?,
    val delay: DurationDto?
) {
    /**
     * Two instances are equal only when every property matches, nullable ones included, so a null
     * delay and a present delay differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopTimeDto) return false

        if (displayTime != other.displayTime) return false
        if (timeAimed != other.timeAimed) return false
        if (timeExpected != other.timeExpected) return false
        if (displayTimePrefix != other.displayTimePrefix) return false
        if (delay != other.delay) return false

        return true
    }

    /**
     * Combines the five hashes with the factor 31 in declaration order, nulls counting as 0, so
     * equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = displayTime.hashCode()
        result = 31 * result + timeAimed.hashCode()
        result = 31 * result + timeExpected.hashCode()
        result = 31 * result + (displayTimePrefix?.hashCode() ?: 0)
        result = 31 * result + (delay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StopTimeDto(displayTime=$displayTime, timeAimed=$timeAimed, timeExpected=$timeExpected, displayTimePrefix=$displayTimePrefix, delay=$delay)"
    }
}
