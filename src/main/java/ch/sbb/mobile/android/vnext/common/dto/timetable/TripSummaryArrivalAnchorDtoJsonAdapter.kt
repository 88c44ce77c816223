/*
 * Converts TripSummaryArrivalAnchorDto to and from JSON with Moshi, one field per JSON name.
 * fromJson reads names in any order and routes each one, by its index in options, to one of six
 * shared delegate adapters. For every required field it tracks both the value and whether that
 * value arrived as JSON null. After the object closes, required fields that never appeared are
 * reported as missing, and all collected errors are thrown together as one JsonDataException.
 * Otherwise the DTO is built with non-null assertions that those checks guarantee will hold.
 * toJson writes all eleven names in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

/**
 * Generated JSON adapter for [TripSummaryArrivalAnchorDto].
 */
public class TripSummaryArrivalAnchorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripSummaryArrivalAnchorDto?>() {
    /**
     * Index order here is the branch number in fromJson (placeReference is 0, displayTimePrefix 5,
     * accessMode 10), so any change must be mirrored in the when branches.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("placeReference", "placeName",
            "placeCoordinates", "timeAimed", "timeExpected", "displayTimePrefix", "displayTime",
            "displayDate", "quay", "footpathDuration", "accessMode")

    /**
     * Shared by the four required string fields placeReference, placeName, displayTime and
     * displayDate; fromJson checks each result for null and records an error instead of storing
     * it.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "placeReference")

    public val coordinatesDtoAdapter: JsonAdapter<CoordinatesDto> =
            moshi.adapter(CoordinatesDto::class.java, emptySet(), "placeCoordinates")

    public val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "timeAimed")

    /**
     * Used for the two optional strings, displayTimePrefix and footpathDuration, whose results are
     * stored as they are without any null check.
     */
    public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "displayTimePrefix")

    public val nullableQuayDtoAdapter: JsonAdapter<QuayDto?> = moshi.adapter(QuayDto::class.java,
            emptySet(), "quay")

    /**
     * accessMode is the only non-null field with a default: a JSON null is an error, but an absent
     * name falls back to AccessMode.WALK when the DTO is built.
     */
    public val accessModeAdapter: JsonAdapter<AccessMode> = moshi.adapter(AccessMode::class.java,
            emptySet(), "accessMode")

    override fun fromJson(reader: JsonReader): TripSummaryArrivalAnchorDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()

        // Set when a required value was present but null, so it is not reported as missing too.
        var placeReferenceWasNull = false
        var placeNameWasNull = false
        var placeCoordinatesWasNull = false
        var timeAimedWasNull = false
        var timeExpectedWasNull = false
        var displayTimeWasNull = false
        var displayDateWasNull = false

        // Every field starts as null; a required field that is still null after the loop never
        // received a usable value.
        var placeReference: String? = null
        var placeName: String? = null
        var placeCoordinates: CoordinatesDto? = null
        var timeAimed: LocalDateTime? = null
        var timeExpected: LocalDateTime? = null
        var displayTimePrefix: String? = null
        var displayTime: String? = null
        var displayDate: String? = null
        var quay: QuayDto? = null
        var footpathDuration: String? = null
        var accessMode: AccessMode? = null

        while (reader.hasNext()) {
            // If a name appears more than once, the later value overwrites the earlier one, since
            // each branch simply assigns.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A required field given as JSON null gets an unexpectedNull error and its
                    // flag set, so the missing-property pass below does not report it a second
                    // time.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("placeReference", "placeReference", reader,
                                errors)
                        placeReferenceWasNull = true
                    } else {
                        placeReference = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("placeName", "placeName", reader, errors)
                        placeNameWasNull = true
                    } else {
                        placeName = value
                    }
                }
                2 -> {
                    val value = coordinatesDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("placeCoordinates", "placeCoordinates", reader,
                                errors)
                        placeCoordinatesWasNull = true
                    } else {
                        placeCoordinates = value
                    }
                }
                3 -> {
                    val value = localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("timeAimed", "timeAimed", reader, errors)
                        timeAimedWasNull = true
                    } else {
                        timeAimed = value
                    }
                }
                4 -> {
                    val value = localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("timeExpected", "timeExpected", reader, errors)
                        timeExpectedWasNull = true
                    } else {
                        timeExpected = value
                    }
                }
                // There is no null check here: displayTimePrefix may be null or absent and stays
                // null in both cases.
                5 -> displayTimePrefix = nullableStringAdapter.fromJson(reader)
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("displayTime", "displayTime", reader, errors)
                        displayTimeWasNull = true
                    } else {
                        displayTime = value
                    }
                }
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("displayDate", "displayDate", reader, errors)
                        displayDateWasNull = true
                    } else {
                        displayDate = value
                    }
                }
                8 -> quay = nullableQuayDtoAdapter.fromJson(reader)
                9 -> footpathDuration = nullableStringAdapter.fromJson(reader)
                10 -> {
                    val value = accessModeAdapter.fromJson(reader)
                    // Unlike the other required fields, accessMode sets no flag and has no missing
                    // check, because an absent value is replaced by the default when the DTO is
                    // built.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, errors)
                    } else {
                        accessMode = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject runs before any error is thrown, so the whole object has been read by then.
        reader.endObject()
        // Example: {"placeName":null} with no other names gives an unexpectedNull error for
        // placeName and missingProperty errors for the other six required fields. It gives none
        // for accessMode, quay or the optional strings.
        if (!placeReferenceWasNull && placeReference == null) {
            errors = JsonErrors.missingProperty("placeReference", "placeReference", reader, errors)
        }
        if (!placeNameWasNull && placeName == null) {
            errors = JsonErrors.missingProperty("placeName", "placeName", reader, errors)
        }
        if (!placeCoordinatesWasNull && placeCoordinates == null) {
            errors = JsonErrors.missingProperty("placeCoordinates", "placeCoordinates", reader, errors)
        }
        if (!timeAimedWasNull && timeAimed == null) {
            errors = JsonErrors.missingProperty("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedWasNull && timeExpected == null) {
            errors = JsonErrors.missingProperty("timeExpected", "timeExpected", reader, errors)
        }
        if (!displayTimeWasNull && displayTime == null) {
            errors = JsonErrors.missingProperty("displayTime", "displayTime", reader, errors)
        }
        if (!displayDateWasNull && displayDate == null) {
            errors = JsonErrors.missingProperty("displayDate", "displayDate", reader, errors)
        }
        // Messages are joined with newlines into one JsonDataException, so the caller sees every
        // problem at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // Each !! below is reached only when errors is empty, which means every required field was
        // set; accessMode falls back to AccessMode.WALK when absent.
        return TripSummaryArrivalAnchorDto(
            placeReference = placeReference!!,
            placeName = placeName!!,
            placeCoordinates = placeCoordinates!!,
            timeAimed = timeAimed!!,
            timeExpected = timeExpected!!,
            displayTimePrefix = displayTimePrefix,
            displayTime = displayTime!!,
            displayDate = displayDate!!,
            quay = quay,
            footpathDuration = footpathDuration,
            accessMode = accessMode ?: AccessMode.WALK
        )
    }

    /**
     * A null input is refused rather than written as JSON null; callers that need nullable output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TripSummaryArrivalAnchorDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Writes all eleven names in constructor order; the three optional ones may be null, and
        // whether those names appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("placeReference")
        stringAdapter.toJson(writer, value_.placeReference)
        writer.name("placeName")
        stringAdapter.toJson(writer, value_.placeName)
        writer.name("placeCoordinates")
        coordinatesDtoAdapter.toJson(writer, value_.placeCoordinates)
        writer.name("timeAimed")
        localDateTimeAdapter.toJson(writer, value_.timeAimed)
        writer.name("timeExpected")
        localDateTimeAdapter.toJson(writer, value_.timeExpected)
        writer.name("displayTimePrefix")
        nullableStringAdapter.toJson(writer, value_.displayTimePrefix)
        writer.name("displayTime")
        stringAdapter.toJson(writer, value_.displayTime)
        writer.name("displayDate")
        stringAdapter.toJson(writer, value_.displayDate)
        writer.name("quay")
        nullableQuayDtoAdapter.toJson(writer, value_.quay)
        writer.name("footpathDuration")
        nullableStringAdapter.toJson(writer, value_.footpathDuration)
        writer.name("accessMode")
        accessModeAdapter.toJson(writer, value_.accessMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryArrivalAnchorDto)"
}
