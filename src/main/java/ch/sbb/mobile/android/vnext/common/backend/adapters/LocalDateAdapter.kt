package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.cyletec.ow9
import com.cyletec.tr3

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal object LocalDateAdapter {

    @tr3
    fun fromJson(json: String): LocalDate {
        // ISO_DATE also accepts a trailing offset such as "+01:00", which is parsed and then
        // dropped.
        return LocalDate.parse(json, DateTimeFormatter.ISO_DATE)
    }

    @ow9
    fun toJson(value: LocalDate) = value.toString()
}
