/*
 * Converts RouteDto to and from JSON with Moshi. fromJson reads keys in any order and skips
 * unknown ones. It collects every problem, whether a null value or a missing required key, into
 * one set that is thrown as a single JsonDataException. earliest and latest are required, and
 * blockedTrips may be absent but not null. toJson always writes all three keys.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RouteDto>() {
    private val options = JsonReader.Options.of("earliest", "latest", "blockedTrips")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "earliest")

    private val blockedTripsAdapter = moshi.adapter<List<BlockedTripDto>?>(
        Types.newParameterizedType(
            List::class.java,
            BlockedTripDto::class.java
        ), emptySet(), "blockedTrips"
    )

    override fun fromJson(reader: JsonReader): RouteDto {
        var earliest: String? = null
        var latest: String? = null
        var blockedTrips: List<BlockedTripDto>? = null
        // These flags become true only when the key was present with a null value, so the
        // missing-property check after the loop skips a field already reported as null.
        var earliest_set = false
        var latest_set = false

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    earliest = stringAdapter.fromJson(reader)
                    if (earliest == null) {
                        earliest_set = true
                        errors += Util.unexpectedNull("earliest", "earliest", reader).message
                    }
                }
                1 -> {
                    latest = stringAdapter.fromJson(reader)
                    if (latest == null) {
                        latest_set = true
                        errors += Util.unexpectedNull("latest", "latest", reader).message
                    }
                }
                2 -> {
                    blockedTrips = blockedTripsAdapter.fromJson(reader)
                    // An explicit null is an error, while a missing key leaves blockedTrips null,
                    // and it falls back to an empty list at construction.
                    if (blockedTrips == null) {
                        errors += Util.unexpectedNull("blockedTrips", "blockedTrips", reader).message
                    }
                }
            }
        }
        reader.endObject()

        // Example: {"latest":"x"} leaves earliest null with earliest_set false, adding one
        // missing-property error, whereas "earliest":null adds only the unexpected-null error.
        if (!earliest_set && earliest == null) {
            errors += Util.missingProperty("earliest", "earliest", reader).message
        }
        if (!latest_set && latest == null) {
            errors += Util.missingProperty("latest", "latest", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! cannot fail here, because reaching this point means no error was recorded, so
        // both required strings were read non-null.
        return RouteDto(
            earliest = earliest!!,
            latest = latest!!,
            blockedTrips = blockedTrips ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: RouteDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("earliest")
        stringAdapter.toJson(writer, value.earliest)
        writer.name("latest")
        stringAdapter.toJson(writer, value.latest)
        writer.name("blockedTrips")
        blockedTripsAdapter.toJson(writer, value.blockedTrips)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RouteDto)"
}
