/*
 * Converts between JSON objects and M20231103TripSummaryArrivalAnchor using Moshi. fromJson reads
 * the object in one pass, matching each key against the options table and sending its value to one
 * of three shared adapters. Every null or missing required property is collected into one set, and
 * the method throws only after the whole object has been read. The five required properties are
 * placeReference, placeName, timeAimed, timeExpected and displayTime, while delay and
 * footpathDuration may be null or absent. toJson writes all seven properties in a fixed order and
 * refuses a null value. Adapter lookups happen once in the constructor, so the Moshi instance must
 * already handle String and LocalDateTime.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class M20231103TripSummaryArrivalAnchorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103TripSummaryArrivalAnchor>() {
    /**
     * The position of each key in this list is the index that selectName returns, so
     * placeReference is 0 and footpathDuration is 6, matching the when branches below. Inserting a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeReference",
                                                                    "placeName", "timeAimed",
                                                                    "timeExpected", "displayTime",
                                                                    "delay", "footpathDuration")

    /**
     * One String adapter serves placeReference, placeName and displayTime. The third argument is
     * only the field name Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                           emptySet(),
                                                                           "placeReference")

    /**
     * Shared by timeAimed and timeExpected.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
                                                                           emptySet(),
                                                                           "timeAimed")

    /**
     * Typed String?, so delay and footpathDuration can store a null result without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                           emptySet(),
                                                                           "delay")

    /**
     * Example: {"placeName":null} with every other key absent yields five messages: an
     * unexpected-null message for placeName and missing-property messages for placeReference,
     * timeAimed, timeExpected and displayTime. All five are thrown together in one
     * JsonDataException.
     */
    override fun fromJson(reader: JsonReader): M20231103TripSummaryArrivalAnchor {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: LocalDateTime? = null
        var timeExpected: LocalDateTime? = null
        var displayTime: String? = null
        var delay: String? = null
        var footpathDuration: String? = null
        // Set when a required property was explicitly null, so it is not also reported as missing.
        var placeReferenceWasNull = false
        var placeNameWasNull = false
        var timeAimedWasNull = false
        var timeExpectedWasNull = false
        var displayTimeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, so the next iteration starts on a name
                    // rather than on the unknown value.
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required property is recorded instead of thrown, so
                    // reading continues and later problems are reported as well.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("placeReference", "placeReference", reader).message
                        placeReferenceWasNull = true
                    } else {
                        placeReference = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("placeName", "placeName", reader).message
                        placeNameWasNull = true
                    } else {
                        placeName = result
                    }
                }
                2 -> {
                    val result = this.localDateTimeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("timeAimed", "timeAimed", reader).message
                        timeAimedWasNull = true
                    } else {
                        timeAimed = result
                    }
                }
                3 -> {
                    val result = this.localDateTimeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("timeExpected", "timeExpected", reader).message
                        timeExpectedWasNull = true
                    } else {
                        timeExpected = result
                    }
                }
                4 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("displayTime", "displayTime", reader).message
                        displayTimeWasNull = true
                    } else {
                        displayTime = result
                    }
                }
                5 -> {
                    // Optional: an absent key leaves delay null and adds no error.
                    delay = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    footpathDuration = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Absent keys can only be detected after the whole object is read. The WasNull guard stops
        // an explicit null from being reported a second time as missing.
        if (!placeReferenceWasNull && placeReference == null) {
            errors = errors + Util.missingProperty("placeReference", "placeReference", reader).message
        }
        if (!placeNameWasNull && placeName == null) {
            errors = errors + Util.missingProperty("placeName", "placeName", reader).message
        }
        if (!timeAimedWasNull && timeAimed == null) {
            errors = errors + Util.missingProperty("timeAimed", "timeAimed", reader).message
        }
        if (!timeExpectedWasNull && timeExpected == null) {
            errors = errors + Util.missingProperty("timeExpected", "timeExpected", reader).message
        }
        if (!displayTimeWasNull && displayTime == null) {
            errors = errors + Util.missingProperty("displayTime", "displayTime", reader).message
        }
        // Messages are joined with newlines, so the caller sees every problem in a single
        // exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every required local is non-null here, because each unset one added a message above and
        // triggered the throw, so these !! assertions hold.
        return M20231103TripSummaryArrivalAnchor(placeReference!!, placeName!!, timeAimed!!,
                                                   timeExpected!!, displayTime!!, delay,
                                                   footpathDuration)
    }

    /**
     * Writes the seven properties in declaration order, whatever order the keys had when the
     * object was read.
     */
    override fun toJson(writer: JsonWriter, value: M20231103TripSummaryArrivalAnchor?) {
        // A null top-level value is refused, so callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeReference")
        this.stringAdapter.toJson(writer, value.placeReference)
        writer.name("placeName")
        this.stringAdapter.toJson(writer, value.placeName)
        writer.name("timeAimed")
        this.localDateTimeAdapter.toJson(writer, value.timeAimed)
        writer.name("timeExpected")
        this.localDateTimeAdapter.toJson(writer, value.timeExpected)
        writer.name("displayTime")
        this.stringAdapter.toJson(writer, value.displayTime)
        writer.name("delay")
        this.nullableStringAdapter.toJson(writer, value.delay)
        writer.name("footpathDuration")
        this.nullableStringAdapter.toJson(writer, value.footpathDuration)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed, for example in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(M20231103TripSummaryArrivalAnchor)"
    }
}
