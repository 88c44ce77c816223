/*
 * Moshi adapter for ISO dates; reading accepts an optional trailing offset such as +01:00 and
 * drops it, while writing emits plain yyyy-MM-dd.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal object LocalDateAdapter {

    @FromJson
    fun fromJson(json: String): LocalDate {
        return LocalDate.parse(json, DateTimeFormatter.ISO_DATE)
    }

    @ToJson
    fun toJson(value: LocalDate) = value.toString()
}
