/*
 * Converts M20240318TripSummaryDepartureAnchorPost to and from a JSON object of eleven keys.
 * fromJson makes one pass over the object, dispatching each key by its index in options to a typed
 * adapter. Nine keys are required, while quay and footpathDuration may be null or absent. Every
 * null or absent required key adds a message to one set: after endObject, an empty set lets the
 * data class be built, and a non-empty one is thrown as a single JsonDataException. Quay,
 * transport designation and coordinates are delegated to the adapters Moshi provides for their
 * types, and toJson writes all eleven keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class M20240318TripSummaryDepartureAnchorPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20240318TripSummaryDepartureAnchorPost>() {
    /**
     * selectName yields the position in this list, from 0 for placeReference to 10 for
     * placeCoordinates, and the when below is numbered to match. Any edit here must renumber those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeReference",
        "placeName",
        "timeAimed",
        "timeExpected",
        "displayTime",
        "displayDate",
        "quay",
        "footpathDuration",
        "transportDesignation",
        "direction",
        "placeCoordinates"
    )

    /**
     * Reused for the seven required String properties: placeReference, placeName, timeAimed,
     * timeExpected, displayTime, displayDate and direction.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "placeReference"
    )

    /**
     * Quay is optional, so values read through this adapter are stored without a null check.
     */
    private val nullableM20240318QuayAdapter: JsonAdapter<M20240318Quay?> = moshi.adapter(
        M20240318Quay::class.java,
        emptySet(),
        "quay"
    )

    /**
     * Kept separate from stringAdapter so that a null footpathDuration is kept as a value rather
     * than reported.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "footpathDuration"
    )

    /**
     * This nested object is required; a JSON null here is reported as an unexpected null in branch
     * 8.
     */
    private val m20240318TransportDesignationAdapter: JsonAdapter<M20240318TransportDesignation> =
        moshi.adapter(
            M20240318TransportDesignation::class.java,
            emptySet(),
            "transportDesignation"
        )

    /**
     * Parses placeCoordinates, which must be a longitude/latitude object as
     * M20240318CoordinatesDto expects.
     */
    private val m20240318CoordinatesDtoAdapter: JsonAdapter<M20240318CoordinatesDto> = moshi.adapter(
        M20240318CoordinatesDto::class.java,
        emptySet(),
        "placeCoordinates"
    )

    override fun fromJson(reader: JsonReader): M20240318TripSummaryDepartureAnchorPost? {
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: String? = null
        var timeExpected: String? = null
        var displayTime: String? = null
        var displayDate: String? = null
        var quay: M20240318Quay? = null
        var footpathDuration: String? = null
        var transportDesignation: M20240318TransportDesignation? = null
        var direction: String? = null
        var placeCoordinates: M20240318CoordinatesDto? = null
        // Accumulates error messages for the nine required keys and decides, after the loop,
        // whether the object is built or rejected.
        var missingProperties: Set<String> = emptySet()
        reader.beginObject()
        // Nine flags, one per required key. Each turns true only when that key was read as null,
        // which keeps it out of the absence checks after the loop so it is reported once.
        var placeReference_isPresent = false
        var placeName_isPresent = false
        var timeAimed_isPresent = false
        var timeExpected_isPresent = false
        var displayTime_isPresent = false
        var displayDate_isPresent = false
        var transportDesignation_isPresent = false
        var direction_isPresent = false
        var placeCoordinates_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placeReference = stringAdapter.fromJson(reader)
                    if (placeReference == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "placeReference", "placeReference", reader, missingProperties
                        )
                        placeReference_isPresent = true
                    }
                }

                1 -> {
                    placeName = stringAdapter.fromJson(reader)
                    if (placeName == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "placeName", "placeName", reader, missingProperties
                        )
                        placeName_isPresent = true
                    }
                }

                2 -> {
                    timeAimed = stringAdapter.fromJson(reader)
                    if (timeAimed == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "timeAimed", "timeAimed", reader, missingProperties
                        )
                        timeAimed_isPresent = true
                    }
                }

                3 -> {
                    timeExpected = stringAdapter.fromJson(reader)
                    if (timeExpected == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "timeExpected", "timeExpected", reader, missingProperties
                        )
                        timeExpected_isPresent = true
                    }
                }

                4 -> {
                    displayTime = stringAdapter.fromJson(reader)
                    if (displayTime == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "displayTime", "displayTime", reader, missingProperties
                        )
                        displayTime_isPresent = true
                    }
                }

                5 -> {
                    displayDate = stringAdapter.fromJson(reader)
                    if (displayDate == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "displayDate", "displayDate", reader, missingProperties
                        )
                        displayDate_isPresent = true
                    }
                }

                // Neither quay nor footpathDuration (the next branch) is validated: a null or
                // absent value leaves them null.
                6 -> {
                    quay = nullableM20240318QuayAdapter.fromJson(reader)
                }

                7 -> {
                    footpathDuration = nullableStringAdapter.fromJson(reader)
                }

                // transportDesignation is required even though it is an object; its inner content
                // is checked by the adapter Moshi returned.
                8 -> {
                    transportDesignation = m20240318TransportDesignationAdapter.fromJson(reader)
                    if (transportDesignation == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "transportDesignation", "transportDesignation", reader, missingProperties
                        )
                        transportDesignation_isPresent = true
                    }
                }

                // direction is read with the shared String adapter and is required, like the
                // display strings.
                9 -> {
                    direction = stringAdapter.fromJson(reader)
                    if (direction == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "direction", "direction", reader, missingProperties
                        )
                        direction_isPresent = true
                    }
                }

                10 -> {
                    placeCoordinates = m20240318CoordinatesDtoAdapter.fromJson(reader)
                    if (placeCoordinates == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "placeCoordinates", "placeCoordinates", reader, missingProperties
                        )
                        placeCoordinates_isPresent = true
                    }
                }

                -1 -> {
                    // Skips both the unmatched name and its value, so extra keys are ignored,
                    // including ones whose values are nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only placeReference, "quay":null and direction produces missing
        // messages for the other seven required keys and no error for quay.
        if (!placeReference_isPresent && placeReference == null) {
            missingProperties = JsonErrors.missingProperty(
                "placeReference", "placeReference", reader, missingProperties
            )
        }
        if (!placeName_isPresent && placeName == null) {
            missingProperties = JsonErrors.missingProperty(
                "placeName", "placeName", reader, missingProperties
            )
        }
        if (!timeAimed_isPresent && timeAimed == null) {
            missingProperties = JsonErrors.missingProperty(
                "timeAimed", "timeAimed", reader, missingProperties
            )
        }
        if (!timeExpected_isPresent && timeExpected == null) {
            missingProperties = JsonErrors.missingProperty(
                "timeExpected", "timeExpected", reader, missingProperties
            )
        }
        if (!displayTime_isPresent && displayTime == null) {
            missingProperties = JsonErrors.missingProperty(
                "displayTime", "displayTime", reader, missingProperties
            )
        }
        if (!displayDate_isPresent && displayDate == null) {
            missingProperties = JsonErrors.missingProperty(
                "displayDate", "displayDate", reader, missingProperties
            )
        }
        if (!transportDesignation_isPresent && transportDesignation == null) {
            missingProperties = JsonErrors.missingProperty(
                "transportDesignation", "transportDesignation", reader, missingProperties
            )
        }
        if (!direction_isPresent && direction == null) {
            missingProperties = JsonErrors.missingProperty(
                "direction", "direction", reader, missingProperties
            )
        }
        if (!placeCoordinates_isPresent && placeCoordinates == null) {
            missingProperties = JsonErrors.missingProperty(
                "placeCoordinates", "placeCoordinates", reader, missingProperties
            )
        }
        // An empty set means each required local was read non-null, which the non-null assertions
        // depend on; quay and footpathDuration pass through as read.
        if (missingProperties.size == 0) {
            return M20240318TripSummaryDepartureAnchorPost(
                placeReference = placeReference!!,
                placeName = placeName!!,
                timeAimed = timeAimed!!,
                timeExpected = timeExpected!!,
                displayTime = displayTime!!,
                displayDate = displayDate!!,
                quay = quay,
                footpathDuration = footpathDuration,
                transportDesignation = transportDesignation!!,
                direction = direction!!,
                placeCoordinates = placeCoordinates!!
            )
        }
        // Messages are joined with newlines so that one exception lists every problem recorded.
        throw JsonDataException(missingProperties.joinToString("\n"))
        return null
    }

    /**
     * Writes keys in the same order as options; the nullable quay and footpathDuration values are
     * handed to their nullable adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: M20240318TripSummaryDepartureAnchorPost?) {
        if (value != null) {
            writer.beginObject()
            writer.name("placeReference")
            stringAdapter.toJson(writer, value.placeReference)

            writer.name("placeName")
            stringAdapter.toJson(writer, value.placeName)

            writer.name("timeAimed")
            stringAdapter.toJson(writer, value.timeAimed)

            writer.name("timeExpected")
            stringAdapter.toJson(writer, value.timeExpected)

            writer.name("displayTime")
            stringAdapter.toJson(writer, value.displayTime)

            writer.name("displayDate")
            stringAdapter.toJson(writer, value.displayDate)

            writer.name("quay")
            nullableM20240318QuayAdapter.toJson(writer, value.quay)

            writer.name("footpathDuration")
            nullableStringAdapter.toJson(writer, value.footpathDuration)

            writer.name("transportDesignation")
            m20240318TransportDesignationAdapter.toJson(writer, value.transportDesignation)

            writer.name("direction")
            stringAdapter.toJson(writer, value.direction)

            writer.name("placeCoordinates")
            m20240318CoordinatesDtoAdapter.toJson(writer, value.placeCoordinates)

            writer.endObject()
            return
        }
        // Only the top-level value is rejected here; nullable properties inside it are handled by
        // their adapters above.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryDepartureAnchorPost)"
}
