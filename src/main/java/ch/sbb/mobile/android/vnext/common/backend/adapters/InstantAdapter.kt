package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.cyletec.ow9
import com.cyletec.tr3

import java.time.Instant
import java.time.OffsetDateTime

internal object InstantAdapter {

    @tr3
    fun fromJson(json: String): Instant {
        // Text containing "+" goes through OffsetDateTime; everything else, including "-01:00"
        // offsets, goes to Instant.parse.
        return if (json.contains("+")) {
            OffsetDateTime.parse(json).toInstant()
        } else {
            Instant.parse(json)
        }
    }

    @ow9
    fun toJson(value: Instant) = value.toString()
}
