/*
 * Reads and writes M20240318TripSummaryArrivalAnchorPre as a JSON object through Moshi. Two
 * delegate adapters, fetched once in the constructor, handle the values: one for the five required
 * strings and one for the optional footpathDuration. fromJson tolerates any key order and unknown
 * keys, and it collects every null or missing required value before failing. toJson emits all six
 * properties.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class M20240318TripSummaryArrivalAnchorPreJsonAdapter(moshi: Moshi) :
    JsonAdapter<M20240318TripSummaryArrivalAnchorPre>() {
    /**
     * Indices 0 to 5 returned by selectName map to the when branches below, so placeReference must
     * stay at 0 and footpathDuration at 5.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "placeReference", "placeName", "timeAimed",
        "timeExpected", "displayTime", "footpathDuration"
    )

    /**
     * Used for placeReference, placeName, timeAimed, timeExpected and displayTime.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "placeReference")

    /**
     * Nullable String adapter; a JSON null here is a valid value.
     */
    val footpathDurationAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "footpathDuration")

    override fun fromJson(reader: JsonReader): M20240318TripSummaryArrivalAnchorPre? {
        reader.beginObject()
        // Filled through JsonErrors calls and checked only at the end, so several faulty fields
        // are reported together.
        var errors: Set<String> = emptySet()
        var placeReference: String? = null
        // True only after an explicit null for placeReference, which suppresses the later
        // missing-property report for that key; the other four Set flags work the same way.
        var placeReferenceSet = false
        var placeName: String? = null
        var placeNameSet = false
        var timeAimed: String? = null
        var timeAimedSet = false
        var timeExpected: String? = null
        var timeExpectedSet = false
        var displayTime: String? = null
        var displayTimeSet = false
        var footpathDuration: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Trace: {"placeReference":"A"} gives x = "A" and no error, while
                    // {"placeReference":null} records an unexpected-null error and sets the flag.
                    val x = stringAdapter.fromJson(reader)
                    placeReference = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("placeReference", "placeReference", reader, errors)
                        placeReferenceSet = true
                    }
                }
                1 -> {
                    val x = stringAdapter.fromJson(reader)
                    placeName = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("placeName", "placeName", reader, errors)
                        placeNameSet = true
                    }
                }
                2 -> {
                    val x = stringAdapter.fromJson(reader)
                    timeAimed = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("timeAimed", "timeAimed", reader, errors)
                        timeAimedSet = true
                    }
                }
                3 -> {
                    val x = stringAdapter.fromJson(reader)
                    timeExpected = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("timeExpected", "timeExpected", reader, errors)
                        timeExpectedSet = true
                    }
                }
                4 -> {
                    val x = stringAdapter.fromJson(reader)
                    displayTime = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("displayTime", "displayTime", reader, errors)
                        displayTimeSet = true
                    }
                }
                // No flag and no check: an absent or null footpathDuration is passed on as null.
                5 -> footpathDuration = footpathDurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its value null and its flag false, the only combination reported
        // as missing; an empty object {} triggers all five missing-property calls.
        if (!placeReferenceSet && placeReference == null) {
            errors = JsonErrors.missingProperty("placeReference", "placeReference", reader, errors)
        }
        if (!placeNameSet && placeName == null) {
            errors = JsonErrors.missingProperty("placeName", "placeName", reader, errors)
        }
        if (!timeAimedSet && timeAimed == null) {
            errors = JsonErrors.missingProperty("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedSet && timeExpected == null) {
            errors = JsonErrors.missingProperty("timeExpected", "timeExpected", reader, errors)
        }
        if (!displayTimeSet && displayTime == null) {
            errors = JsonErrors.missingProperty("displayTime", "displayTime", reader, errors)
        }
        // Reaching this branch means the five required values are non-null, so the !! below cannot
        // throw.
        return if (errors.isEmpty()) {
            M20240318TripSummaryArrivalAnchorPre(
                placeReference!!,
                placeName!!,
                timeAimed!!,
                timeExpected!!,
                displayTime!!,
                footpathDuration
            )
        } else {
            // Messages are joined with newlines into one JsonDataException.
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        }
    }


    @Throws(IOException::class)
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun toJson(writer: JsonWriter, value: M20240318TripSummaryArrivalAnchorPre?) {
        // Refuses null rather than writing JSON null; callers that need null wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Writes the six names in declaration order, with footpathDuration going through its
        // nullable adapter.
        writer.beginObject()
        writer.name("placeReference")
        stringAdapter.toJson(writer, value!!.placeReference)
        writer.name("placeName")
        stringAdapter.toJson(writer, value!!.placeName)
        writer.name("timeAimed")
        stringAdapter.toJson(writer, value!!.timeAimed)
        writer.name("timeExpected")
        stringAdapter.toJson(writer, value!!.timeExpected)
        writer.name("displayTime")
        stringAdapter.toJson(writer, value!!.displayTime)
        writer.name("footpathDuration")
        footpathDurationAdapter.toJson(writer, value!!.footpathDuration)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(M20240318TripSummaryArrivalAnchorPre)"
    }
}
