/*
 * Converts M20240318TripSummaryArrivalAnchorPost to and from a JSON object with seven keys.
 * fromJson reads keys in any order into nullable locals. It treats footpathDuration as optional
 * and the other six keys as required, gathering every null or absent required key into one set of
 * messages. A non-empty set ends in a JsonDataException; otherwise the data class is built.
 * placeCoordinates is handed to the Moshi adapter for M20240318CoordinatesDto, and toJson writes
 * all seven keys in declaration order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class M20240318TripSummaryArrivalAnchorPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20240318TripSummaryArrivalAnchorPost>() {
    /**
     * Positions 0 to 6 are the numbers selectName returns and the when branches match on.
     * Inserting or reordering a name here without renumbering the branches routes values to the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeReference",
        "placeName",
        "timeAimed",
        "timeExpected",
        "displayTime",
        "footpathDuration",
        "placeCoordinates"
    )

    /**
     * Shared by placeReference, placeName, timeAimed, timeExpected and displayTime for both
     * reading and writing; the name passed in does not limit it to placeReference.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "placeReference"
    )

    /**
     * Used only for footpathDuration, whose null value is kept rather than reported.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "footpathDuration"
    )

    /**
     * Handles the nested coordinates object; Moshi supplies the adapter for
     * M20240318CoordinatesDto, so the content of that object is checked there.
     */
    private val m20240318CoordinatesDtoAdapter: JsonAdapter<M20240318CoordinatesDto> =
        moshi.adapter(
            M20240318CoordinatesDto::class.java,
            emptySet(),
            "placeCoordinates"
        )

    override fun fromJson(reader: JsonReader): M20240318TripSummaryArrivalAnchorPost? {
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: String? = null
        var timeExpected: String? = null
        var displayTime: String? = null
        var footpathDuration: String? = null
        var placeCoordinates: M20240318CoordinatesDto? = null
        // Collects messages for required keys that were null or absent; each JsonErrors call
        // returns the set to keep.
        var missingProperties: Set<String> = emptySet()
        reader.beginObject()
        // These flags mark a required key already reported as an explicit null, so the absence
        // checks after endObject skip it. footpathDuration has no flag because it may be null or
        // absent.
        var placeReference_isPresent = false
        var placeName_isPresent = false
        var timeAimed_isPresent = false
        var timeExpected_isPresent = false
        var displayTime_isPresent = false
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

                // There is no null check here: an explicit null and a missing footpathDuration
                // both leave the value null and add no message.
                5 -> {
                    footpathDuration = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    placeCoordinates = m20240318CoordinatesDtoAdapter.fromJson(reader)
                    if (placeCoordinates == null) {
                        missingProperties = JsonErrors.unexpectedNull(
                            "placeCoordinates", "placeCoordinates", reader, missingProperties
                        )
                        placeCoordinates_isPresent = true
                    }
                }

                -1 -> {
                    // Keys not in options are dropped together with their whole value, so extra
                    // keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key counts as missing only if it was never read non-null and no null was
        // already reported for it. Example: {"placeName":null} with all other keys absent yields
        // one unexpected-null message for placeName and missing messages for the other five
        // required keys.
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
        if (!placeCoordinates_isPresent && placeCoordinates == null) {
            missingProperties = JsonErrors.missingProperty(
                "placeCoordinates", "placeCoordinates", reader, missingProperties
            )
        }
        // The non-null assertions below rely on every JsonErrors call having added an entry for
        // any required local still null, so an empty set means all six are set.
        if (missingProperties.size == 0) {
            return M20240318TripSummaryArrivalAnchorPost(
                placeReference = placeReference!!,
                placeName = placeName!!,
                timeAimed = timeAimed!!,
                timeExpected = timeExpected!!,
                displayTime = displayTime!!,
                footpathDuration = footpathDuration,
                placeCoordinates = placeCoordinates!!
            )
        }
        // All collected messages are reported together, one per line.
        throw JsonDataException(missingProperties.joinToString("\n"))
        return null
    }

    /**
     * Writes keys in the same order as options. footpathDuration is passed through even when null,
     * leaving its output to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: M20240318TripSummaryArrivalAnchorPost?) {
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

            writer.name("footpathDuration")
            nullableStringAdapter.toJson(writer, value.footpathDuration)

            writer.name("placeCoordinates")
            m20240318CoordinatesDtoAdapter.toJson(writer, value.placeCoordinates)

            writer.endObject()
            return
        }
        // A null object cannot be written directly; callers that need null support wrap the
        // adapter with nullSafe(), as the message says.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryArrivalAnchorPost)"
}
