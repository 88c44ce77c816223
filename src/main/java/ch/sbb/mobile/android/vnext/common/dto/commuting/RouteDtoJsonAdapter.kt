/*
 * Reads and writes RouteDto as a JSON object with earliest, latest and blockedTrips. Both strings
 * share one String adapter, and the blocked trips go through a list adapter. fromJson gathers
 * every null value and every absent required key into __missingProperties, then throws one
 * JsonDataException that lists them. Otherwise it builds the DTO, using an empty list when
 * blockedTrips is absent. toJson always writes all three keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class RouteDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RouteDto>() {

    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "earliest",
        "latest",
        "blockedTrips"
    )

    /**
     * The name "earliest" only labels this adapter; the same instance also reads and writes
     * latest.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "earliest"
    )

    private val blockedTripsAdapter =
        moshi.adapter<List<BlockedTripDto>>(
            Types.newParameterizedType(
                List::class.java,
                BlockedTripDto::class.java
            ),
            emptySet(),
            "blockedTrips"
        )

    override fun fromJson(reader: JsonReader): RouteDto? {
        reader.beginObject()
        var __missingProperties: Set<String> = emptySet()
        var earliest: String? = null
        // The __missing flags mark keys that were seen with a null value, so the checks after the
        // loop report only keys that never appeared.
        var earliest__missing = false
        var latest: String? = null
        var latest__missing = false
        // blockedTrips has no missing flag and no missing-property check, because an absent key
        // falls back to an empty list.
        var blockedTrips: List<BlockedTripDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // earliest
                    val nonnullEarliest = stringAdapter.fromJson(reader)
                    if (nonnullEarliest == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "earliest",
                            "earliest",
                            reader,
                            __missingProperties
                        )
                        earliest__missing = true
                    } else {
                        earliest = nonnullEarliest
                    }
                }

                1 -> { // latest
                    val nonnullLatest = stringAdapter.fromJson(reader)
                    if (nonnullLatest == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "latest",
                            "latest",
                            reader,
                            __missingProperties
                        )
                        latest__missing = true
                    } else {
                        latest = nonnullLatest
                    }
                }

                2 -> { // blockedTrips
                    val nonnullBlockedTrips = blockedTripsAdapter.fromJson(reader)
                    // A blockedTrips key that is present but null is still an error. For example,
                    // {"earliest":"a","latest":"b","blockedTrips":null} throws, while
                    // {"earliest":"a","latest":"b"} yields an empty list.
                    if (nonnullBlockedTrips == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "blockedTrips",
                            "blockedTrips",
                            reader,
                            __missingProperties
                        )
                    } else {
                        blockedTrips = nonnullBlockedTrips
                    }
                }

                -1 -> { // Unknown data
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both string keys are required. JSON that holds only earliest ends with one
        // missing-property message for latest.
        if (!earliest__missing && earliest == null) {
            __missingProperties = JsonErrors.missingProperty(
                "earliest",
                "earliest",
                reader,
                __missingProperties
            )
        }
        if (!latest__missing && latest == null) {
            __missingProperties = JsonErrors.missingProperty(
                "latest",
                "latest",
                reader,
                __missingProperties
            )
        }
        // An empty set proves that earliest and latest were both assigned, so the !! cannot fail.
        if (__missingProperties.isEmpty()) {
            return RouteDto(
                earliest!!,
                latest!!,
                blockedTrips ?: emptyList()
            )
        }
        // All collected messages are joined with newlines into one exception.
        throw JsonDataException(__missingProperties.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: RouteDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("earliest")
        stringAdapter.toJson(writer, value.earliest)
        writer.name("latest")
        stringAdapter.toJson(writer, value.latest)
        writer.name("blockedTrips")
        // The list is written even when empty, so the key is never left out.
        blockedTripsAdapter.toJson(writer, value.blockedTrips)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouteDto)"
    }
}
