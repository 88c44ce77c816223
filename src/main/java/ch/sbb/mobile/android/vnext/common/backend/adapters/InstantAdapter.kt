/*
 * Moshi adapter between timestamp strings and Instant. Text containing a plus sign is read with
 * its offset, so 10:00+01:00 becomes 09:00Z, and output is always UTC text ending in Z.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.time.Instant
import java.time.OffsetDateTime

internal object InstantAdapter {

    @FromJson
    fun fromJson(json: String): Instant {
        return if (json.contains("+")) {
            OffsetDateTime.parse(json).toInstant()
        } else {
            Instant.parse(json)
        }
    }

    @ToJson
    fun toJson(value: Instant) = value.toString()
}
