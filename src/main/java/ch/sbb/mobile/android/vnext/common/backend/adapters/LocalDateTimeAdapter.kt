/*
 * Moshi adapter that reads a zoned timestamp, moves it to the same instant in
 * DateTimeUtils.ZURICH_ZONE and keeps only the local time there. Writing attaches that zone again,
 * so the output carries an offset and, for a region zone, a bracketed zone ID.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.cyletec.DateTimeUtils
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.time.LocalDateTime
import java.time.ZonedDateTime

internal object LocalDateTimeAdapter {

    @FromJson
    fun fromJson(json: String): LocalDateTime {
        val time = ZonedDateTime.parse(json)
        return time.withZoneSameInstant(DateTimeUtils.ZURICH_ZONE).toLocalDateTime()
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return value.atZone(DateTimeUtils.ZURICH_ZONE).toString()
    }
}
