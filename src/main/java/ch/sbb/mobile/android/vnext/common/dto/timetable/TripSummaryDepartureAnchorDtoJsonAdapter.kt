/*
 * Converts a JSON object into a TripSummaryDepartureAnchorDto and back, using one Moshi
 * sub-adapter per property type. fromJson reads the object key by key, matching each name against
 * options by position, and keeps each value in a local. It records every null or missing required
 * property in an error set instead of stopping at the first one. Only after the whole object has
 * been consumed does it build the DTO, filling an absent accessMode with AccessMode.WALK, or throw
 * one JsonDataException that lists every problem. toJson writes all thirteen keys in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime

/**
 * Holds the name table and the sub-adapters, built once from the given Moshi instance; fromJson
 * keeps all per-read state in locals, so one instance serves any number of reads and writes.
 */
class TripSummaryDepartureAnchorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TripSummaryDepartureAnchorDto>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("placeReference", "placeName", "placeCoordinates", "timeAimed", "timeExpected", "displayTimePrefix", "displayTime", "displayDate", "quay", "footpathDuration", "accessMode", "direction", "transportDesignation")
    /**
     * Shared by every required String property (placeReference, placeName, displayTime,
     * displayDate, direction); a null it returns is recorded as an error by fromJson, not stored.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeReference")
    val coordinatesDtoAdapter: JsonAdapter<CoordinatesDto> = moshi.adapter(CoordinatesDto::class.java, emptySet(), "placeCoordinates")
    /**
     * Reused for both timeAimed and timeExpected, which are both required.
     */
    val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "timeAimed")
    /**
     * Read into displayTimePrefix and footpathDuration, which fromJson stores exactly as read,
     * null included, without recording an error.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayTimePrefix")
    /**
     * A null quay is accepted and passed through unchanged to the DTO.
     */
    val quayDtoAdapter: JsonAdapter<QuayDto?> = moshi.adapter(QuayDto::class.java, emptySet(), "quay")
    val accessModeAdapter: JsonAdapter<AccessMode> = moshi.adapter(AccessMode::class.java, emptySet(), "accessMode")
    val transportDesignationDtoAdapter: JsonAdapter<TransportDesignationDto> = moshi.adapter(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

    /**
     * Every local starts null and is filled only when its key appears, so keys may arrive in any
     * order. For a key that repeats with non-null values, the later value replaces the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): TripSummaryDepartureAnchorDto? {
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
        var direction: String? = null
        var transportDesignation: TransportDesignationDto? = null
        // Collects problems across the whole object; the result of each JsonErrors call is
        // assigned back here, so every reported problem is kept for the final exception.
        var errors: Set<*> = emptySet<Any>()
        // Bit 10 (0x400) tracks accessMode. It starts set because -1 has every bit set, and it is
        // cleared once the key is seen. Example: -1 and 0xfffffbff gives 0xfffffbff, the exact
        // value tested before the DTO is built.
        var mask0 = -1

        // Set when a required property was present with a null value
        var placeReferenceNull = false
        var placeNameNull = false
        var placeCoordinatesNull = false
        var timeAimedNull = false
        var timeExpectedNull = false
        var displayTimeNull = false
        var displayDateNull = false
        var directionNull = false
        var transportDesignationNull = false

        // Expects the next token to open an object; beginObject fails on anything else, such as a
        // bare JSON null, before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Recording the error and setting the flag keeps the missing-property
                        // check after the loop from adding a second error for the same key.
                        errors = JsonErrors.unexpectedNull("placeReference", "placeReference", reader, errors)
                        placeReferenceNull = true
                    } else {
                        placeReference = value
                    }
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("placeName", "placeName", reader, errors)
                        placeNameNull = true
                    } else {
                        placeName = value
                    }
                }
                2 -> {
                    val value = this.coordinatesDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("placeCoordinates", "placeCoordinates", reader, errors)
                        placeCoordinatesNull = true
                    } else {
                        placeCoordinates = value
                    }
                }
                3 -> {
                    val value = this.localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("timeAimed", "timeAimed", reader, errors)
                        timeAimedNull = true
                    } else {
                        timeAimed = value
                    }
                }
                4 -> {
                    val value = this.localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("timeExpected", "timeExpected", reader, errors)
                        timeExpectedNull = true
                    } else {
                        timeExpected = value
                    }
                }
                // displayTimePrefix is optional: a JSON null or an absent key both leave it null.
                5 -> displayTimePrefix = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("displayTime", "displayTime", reader, errors)
                        displayTimeNull = true
                    } else {
                        displayTime = value
                    }
                }
                7 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("displayDate", "displayDate", reader, errors)
                        displayDateNull = true
                    } else {
                        displayDate = value
                    }
                }
                8 -> quay = this.quayDtoAdapter.fromJson(reader)
                9 -> footpathDuration = this.nullableStringAdapter.fromJson(reader)
                // accessMode is the only non-null property with no missing-property check after
                // the loop; when its key is absent it takes a default instead of producing an
                // error.
                10 -> {
                    val value = this.accessModeAdapter.fromJson(reader)
                    if (value == null) {
                        // No Null flag is needed here, because the recorded error already stops
                        // construction.
                        errors = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, errors)
                    } else {
                        accessMode = value
                    }
                    // Clears the bit of accessMode, which otherwise falls back to its default
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("direction", "direction", reader, errors)
                        directionNull = true
                    } else {
                        direction = value
                    }
                }
                12 -> {
                    val value = this.transportDesignationDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("transportDesignation", "transportDesignation", reader, errors)
                        transportDesignationNull = true
                    } else {
                        transportDesignation = value
                    }
                }
                -1 -> {
                    // selectName matched no known name, so the name and its whole value, nested
                    // objects and arrays included, are skipped to leave the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the checks below run only after the full object is read, so
        // that all errors are reported together.
        reader.endObject()

        // A property counts as missing only when its key never appeared; the Null flag separates
        // that case from an explicit null that was already reported in the loop.
        if (!placeReferenceNull && placeReference === null) {
            errors = JsonErrors.missingProperty("placeReference", "placeReference", reader, errors)
        }
        if (!placeNameNull && placeName === null) {
            errors = JsonErrors.missingProperty("placeName", "placeName", reader, errors)
        }
        if (!placeCoordinatesNull && placeCoordinates === null) {
            errors = JsonErrors.missingProperty("placeCoordinates", "placeCoordinates", reader, errors)
        }
        if (!timeAimedNull && timeAimed === null) {
            errors = JsonErrors.missingProperty("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedNull && timeExpected === null) {
            errors = JsonErrors.missingProperty("timeExpected", "timeExpected", reader, errors)
        }
        if (!displayTimeNull && displayTime === null) {
            errors = JsonErrors.missingProperty("displayTime", "displayTime", reader, errors)
        }
        if (!displayDateNull && displayDate === null) {
            errors = JsonErrors.missingProperty("displayDate", "displayDate", reader, errors)
        }
        if (!directionNull && direction === null) {
            errors = JsonErrors.missingProperty("direction", "direction", reader, errors)
        }
        if (!transportDesignationNull && transportDesignation === null) {
            errors = JsonErrors.missingProperty("transportDesignation", "transportDesignation", reader, errors)
        }

        // With the error set empty, every required local has been assigned, so the !! assertions
        // below do not throw.
        if (errors.isEmpty()) {
            // Equality holds only when the accessMode key was present and read without error, so
            // the value read is used directly.
            if (mask0 == 0xfffffbff.toInt()) {
                return TripSummaryDepartureAnchorDto(placeReference!!, placeName!!, placeCoordinates!!, timeAimed!!, timeExpected!!, displayTimePrefix, displayTime!!, displayDate!!, quay, footpathDuration, accessMode!!, direction!!, transportDesignation!!)
            }
            // The accessMode key was absent, so bit 0x400 is still set and AccessMode.WALK is
            // used. Example: an object without accessMode leaves mask0 at -1, and -1 and 0x400 is
            // 0x400, which is non-zero.
            val resolvedAccessMode = if ((mask0 and 0x400) != 0) AccessMode.WALK else accessMode!!
            return TripSummaryDepartureAnchorDto(placeReference!!, placeName!!, placeCoordinates!!, timeAimed!!, timeExpected!!, displayTimePrefix, displayTime!!, displayDate!!, quay, footpathDuration, resolvedAccessMode, direction!!, transportDesignation!!)
        } else {
            // Each error becomes one line, so a caller sees every missing or null property of this
            // object in a single message.
            val messages = errors.joinToString("\n")
            throw JsonDataException(messages)
        }
        return null
    }

    /**
     * Writes the keys in the same order as options. Optional properties are passed to their
     * adapters even when null, so whether those keys appear as JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TripSummaryDepartureAnchorDto?) {
        when {
            // A null DTO is refused rather than written as JSON null; wrapping this adapter with
            // nullSafe() handles that case before this method is reached.
            value === null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("placeReference")
                this.stringAdapter.toJson(writer, value.placeReference)
                writer.name("placeName")
                this.stringAdapter.toJson(writer, value.placeName)
                writer.name("placeCoordinates")
                this.coordinatesDtoAdapter.toJson(writer, value.placeCoordinates)
                writer.name("timeAimed")
                this.localDateTimeAdapter.toJson(writer, value.timeAimed)
                writer.name("timeExpected")
                this.localDateTimeAdapter.toJson(writer, value.timeExpected)
                writer.name("displayTimePrefix")
                this.nullableStringAdapter.toJson(writer, value.displayTimePrefix)
                writer.name("displayTime")
                this.stringAdapter.toJson(writer, value.displayTime)
                writer.name("displayDate")
                this.stringAdapter.toJson(writer, value.displayDate)
                writer.name("quay")
                this.quayDtoAdapter.toJson(writer, value.quay)
                writer.name("footpathDuration")
                this.nullableStringAdapter.toJson(writer, value.footpathDuration)
                writer.name("accessMode")
                this.accessModeAdapter.toJson(writer, value.accessMode)
                writer.name("direction")
                this.stringAdapter.toJson(writer, value.direction)
                writer.name("transportDesignation")
                this.transportDesignationDtoAdapter.toJson(writer, value.transportDesignation)
                writer.endObject()
            }
        }
    }

    /**
     * Names the target type when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryDepartureAnchorDto)"
}
