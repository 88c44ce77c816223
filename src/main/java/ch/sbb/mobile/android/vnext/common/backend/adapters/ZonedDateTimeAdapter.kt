/*
 * Moshi adapter for ZonedDateTime. Writing joins the local time and the offset, so a bracketed
 * zone ID is dropped: 10:00 at +01:00 becomes T10:00+01:00, and a zero offset is written as Z.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(json: String): ZonedDateTime {
        return ZonedDateTime.parse(json, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }

    @ToJson
    fun toJson(value: ZonedDateTime) = "${value.toLocalDateTime()}${value.offset}"
}
