/*
 * Holds display date and time strings plus a raw timestamp, mapped with Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class InternationalDateTimeDto(
    val localizedTime: String,
    val localizedDate: String,
    val timestamp: String
) {
    /**
     * LocalDateTime.parse expects an ISO local date-time. A malformed timestamp throws on the
     * first access to any of the derived values.
     */
    @Json(ignore = true)
    val localDateTime: LocalDateTime by lazy { LocalDateTime.parse(timestamp) }
    @Json(ignore = true)
    val localDate: LocalDate? by lazy { localDateTime.toLocalDate() }
    /**
     * Uses the device's default zone, so devices in different zones get different milliseconds.
     */
    @Json(ignore = true)
    val longTimestamp: Long? by lazy { localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
}
