/*
 * Converts TicketTitleLineDto to and from JSON with Moshi, where all three properties are required
 * and non-null. fromJson records each explicit null as it reads. After the object closes, it also
 * records every property that never appeared. Any recorded problem makes it throw a single
 * JsonDataException; otherwise it builds the DTO. toJson writes the three properties in a fixed
 * order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("unused")
class TicketTitleLineDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketTitleLineDto>() {
    /**
     * These positions must match the branch numbers 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstSegment", "lastSegment", "tripType")

    /**
     * One String adapter serves both firstSegment and lastSegment, even though it is requested
     * under the firstSegment name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstSegment")

    private val tripTypeAdapter: JsonAdapter<TicketTripType> =
        moshi.adapter(TicketTripType::class.java, emptySet(), "tripType")

    override fun fromJson(reader: JsonReader): TicketTitleLineDto? {
        var firstSegment: String? = null
        // The WasNull flags separate an explicit JSON null from an absent key. A null property is
        // reported once as an unexpected null and is not reported again as missing.
        var firstSegmentWasNull = false
        var lastSegment: String? = null
        var lastSegmentWasNull = false
        var tripType: TicketTripType? = null
        var tripTypeWasNull = false
        // Problems are collected here instead of being thrown at once. Each JsonErrors call
        // returns the set that replaces this one, and all entries end up in one exception message.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstSegment = stringAdapter.fromJson(reader)
                    // Example: a repeated key whose first value is null and whose second is "A"
                    // leaves firstSegment set. The earlier entry stays in errors, so parsing still
                    // fails.
                    if (firstSegment == null) {
                        errors = JsonErrors.unexpectedNull(
                            "firstSegment",
                            "firstSegment",
                            reader,
                            errors
                        )
                        firstSegmentWasNull = true
                    }
                }
                1 -> {
                    lastSegment = stringAdapter.fromJson(reader)
                    if (lastSegment == null) {
                        errors = JsonErrors.unexpectedNull(
                            "lastSegment",
                            "lastSegment",
                            reader,
                            errors
                        )
                        lastSegmentWasNull = true
                    }
                }
                2 -> {
                    tripType = tripTypeAdapter.fromJson(reader)
                    if (tripType == null) {
                        errors = JsonErrors.unexpectedNull(
                            "tripType",
                            "tripType",
                            reader,
                            errors
                        )
                        tripTypeWasNull = true
                    }
                }
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks run only after endObject, once every name in the object has
        // been seen.
        reader.endObject()
        // Properties that never appeared are reported as missing.
        if (!firstSegmentWasNull && firstSegment == null) {
            errors = JsonErrors.missingProperty("firstSegment", "firstSegment", reader, errors)
        }
        // Example: for an object with "firstSegment": null and a valid tripType, firstSegment
        // already carries an unexpected-null entry and is skipped above, while lastSegment is
        // reported missing here, giving two lines in the exception.
        if (!lastSegmentWasNull && lastSegment == null) {
            errors = JsonErrors.missingProperty("lastSegment", "lastSegment", reader, errors)
        }
        if (!tripTypeWasNull && tripType == null) {
            errors = JsonErrors.missingProperty("tripType", "tripType", reader, errors)
        }
        // The non-null assertions below depend on every property that is still null having added
        // an entry to errors in one of the branches above.
        if (errors.isEmpty()) {
            return TicketTitleLineDto(
                firstSegment = firstSegment!!,
                lastSegment = lastSegment!!,
                tripType = tripType!!
            )
        } else {
            // All problems are joined with newlines, so the caller sees every bad property at
            // once.
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketTitleLineDto?) {
        // A null DTO is rejected with an exception rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        with(writer) {
            beginObject()
            name("firstSegment")
            stringAdapter.toJson(writer, value_.firstSegment)

            name("lastSegment")
            stringAdapter.toJson(writer, value_.lastSegment)

            name("tripType")
            tripTypeAdapter.toJson(writer, value_.tripType)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketTitleLineDto)"
}
