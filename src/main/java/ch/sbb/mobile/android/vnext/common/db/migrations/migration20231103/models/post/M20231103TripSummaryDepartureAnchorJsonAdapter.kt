/*
 * Maps JSON objects to M20231103TripSummaryDepartureAnchor and back using Moshi. Reading is a
 * single pass over the object: each key is matched by index against the options table and decoded
 * by a String, LocalDateTime, String? or transport-designation adapter. Null or missing required
 * properties are gathered into a set, which is checked only after endObject. Eight properties are
 * required, while quay, delay and footpathDuration may be null or absent. The nested
 * transportDesignation object is decoded by whatever adapter Moshi holds for
 * M20231103TransportDesignation, and an error thrown there stops reading at once instead of
 * joining the collected set. Writing emits all eleven names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class M20231103TripSummaryDepartureAnchorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103TripSummaryDepartureAnchor>() {
    /**
     * Indices 0 to 10 in this list are the when branch labels below, so the list order and the
     * branches must change together. For example, quay is 6 and direction is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeReference",
                                                                    "placeName", "timeAimed",
                                                                    "timeExpected", "displayTime",
                                                                    "displayDate", "quay", "delay",
                                                                    "footpathDuration",
                                                                    "transportDesignation",
                                                                    "direction")

    /**
     * Shared by placeReference, placeName, displayTime, displayDate and direction.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                           emptySet(),
                                                                           "placeReference")

    /**
     * Shared by timeAimed and timeExpected. It is looked up once here, so the Moshi instance must
     * already support LocalDateTime when this adapter is built.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
                                                                                                emptySet(),
                                                                                                "timeAimed")

    /**
     * Used for the three optional properties quay, delay and footpathDuration, whose results are
     * stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                                     emptySet(),
                                                                                     "quay")

    /**
     * Sends the nested transportDesignation object to the adapter that Moshi resolves for
     * M20231103TransportDesignation.
     */
    private val transportDesignationAdapter: JsonAdapter<M20231103TransportDesignation> = moshi.adapter<M20231103TransportDesignation>(M20231103TransportDesignation::class.java,
                                                                                                                                        emptySet(),
                                                                                                                                        "transportDesignation")

    /**
     * Example: an object holding only a valid transportDesignation and "direction": null produces
     * seven messages. These are one unexpected-null message for direction and six missing-property
     * messages for placeReference, placeName, timeAimed, timeExpected, displayTime and
     * displayDate, and nothing is constructed.
     */
    override fun fromJson(reader: JsonReader): M20231103TripSummaryDepartureAnchor {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        // Each local holds the last value read for its key, and a key that never appears leaves it
        // null.
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: LocalDateTime? = null
        var timeExpected: LocalDateTime? = null
        var displayTime: String? = null
        var displayDate: String? = null
        var quay: String? = null
        var delay: String? = null
        var footpathDuration: String? = null
        var transportDesignation: M20231103TransportDesignation? = null
        var direction: String? = null
        // Set when a required property was explicitly null, so it is not also reported as missing.
        var placeReferenceWasNull = false
        var placeNameWasNull = false
        var timeAimedWasNull = false
        var timeExpectedWasNull = false
        var displayTimeWasNull = false
        var displayDateWasNull = false
        var transportDesignationWasNull = false
        var directionWasNull = false
        // beginObject throws if the next token is not an object, so a JSON array or scalar fails
        // before any property handling runs.
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside the list comes back as -1, and each other branch handles exactly one
            // property.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key, so unknown properties are ignored.
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    // Recording the error instead of throwing lets the loop finish, so every bad
                    // property is reported together.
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
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("displayDate", "displayDate", reader).message
                        displayDateWasNull = true
                    } else {
                        displayDate = result
                    }
                }
                6 -> {
                    // Optional properties add no error, and an absent key simply leaves them null.
                    quay = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    delay = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    footpathDuration = this.nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    // A failure inside this nested call is thrown immediately rather than added to
                    // errors.
                    val result = this.transportDesignationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("transportDesignation", "transportDesignation",
                                reader).message
                        transportDesignationWasNull = true
                    } else {
                        transportDesignation = result
                    }
                }
                10 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("direction", "direction", reader).message
                        directionWasNull = true
                    } else {
                        direction = result
                    }
                }
            }
        }
        reader.endObject()
        // Missing-property checks run only after endObject, because absence is known only once
        // every key has been seen. The WasNull flag keeps an explicit null from being counted
        // twice.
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
        if (!displayDateWasNull && displayDate == null) {
            errors = errors + Util.missingProperty("displayDate", "displayDate", reader).message
        }
        if (!transportDesignationWasNull && transportDesignation == null) {
            errors = errors + Util.missingProperty("transportDesignation", "transportDesignation", reader).message
        }
        if (!directionWasNull && direction == null) {
            errors = errors + Util.missingProperty("direction", "direction", reader).message
        }
        // Any single message is enough to stop construction.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Arguments are positional, so they must follow the constructor's parameter order, in
        // which quay, delay and footpathDuration sit between displayDate and transportDesignation.
        return M20231103TripSummaryDepartureAnchor(placeReference!!, placeName!!,
                                                     timeAimed!!, timeExpected!!, displayTime!!,
                                                     displayDate!!, quay, delay,
                                                     footpathDuration, transportDesignation!!,
                                                     direction!!)
    }

    /**
     * Writes eleven name/value pairs in a fixed order, each through the same adapter used when
     * reading that property.
     */
    override fun toJson(writer: JsonWriter, value: M20231103TripSummaryDepartureAnchor?) {
        // Null is refused here, and wrapping the adapter with nullSafe() allows a null to be
        // written.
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
        writer.name("displayDate")
        this.stringAdapter.toJson(writer, value.displayDate)
        writer.name("quay")
        this.nullableStringAdapter.toJson(writer, value.quay)
        writer.name("delay")
        this.nullableStringAdapter.toJson(writer, value.delay)
        writer.name("footpathDuration")
        this.nullableStringAdapter.toJson(writer, value.footpathDuration)
        writer.name("transportDesignation")
        this.transportDesignationAdapter.toJson(writer, value.transportDesignation)
        writer.name("direction")
        this.stringAdapter.toJson(writer, value.direction)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(M20231103TripSummaryDepartureAnchor)"
    }
}
