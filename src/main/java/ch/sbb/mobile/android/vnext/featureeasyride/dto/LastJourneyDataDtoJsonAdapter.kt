/*
 * Converts LastJourneyDataDto to and from a JSON object with "journey" and "travelerName", passing
 * the nested journey to the JourneyDto adapter Moshi supplies and the name to a String adapter.
 * fromJson uses a collect-then-throw scheme: explicit nulls and missing keys are gathered into one
 * set and thrown together after the object closes. A result is built only when both fields were
 * read non-null; unknown keys are skipped.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LastJourneyDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LastJourneyDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journey",
            "travelerName")

    private val journeyAdapter: JsonAdapter<JourneyDto> = moshi.adapter(JourneyDto::class.java,
            emptySet(), "journey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "travelerName")

    override fun fromJson(reader: JsonReader): LastJourneyDataDto {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var journey: JourneyDto? = null
        var travelerName: String? = null
        // Fields that were present but explicitly null
        var journeySetToNull = false
        var travelerNameSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A problem inside the nested journey, such as a missing checkinTime, throws
                    // from the JourneyDto adapter at once and is not added to this adapter's
                    // errors set.
                    val value = journeyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("journey", "journey", reader).message
                        journeySetToNull = true
                        continue
                    }
                    journey = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelerName", "travelerName", reader).message
                        travelerNameSetToNull = true
                        continue
                    }
                    travelerName = value
                }
            }
        }
        reader.endObject()
        if (!journeySetToNull && journey == null) {
            errors = errors + Util.missingProperty("journey", "journey", reader).message
        }
        // Same test as for journey with the operands swapped: the key counts as missing only if it
        // was not already reported as an explicit null.
        if (travelerName == null && !travelerNameSetToNull) {
            errors = errors + Util.missingProperty("travelerName", "travelerName", reader).message
        }
        // e.g. {"journey": null} yields an unexpected-null message for journey and a
        // missing-property message for travelerName, thrown together.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Both !! operators are guaranteed non-null here, since any null field would have added an
        // error above.
        return LastJourneyDataDto(
            journey = journey!!,
            travelerName = travelerName!!
        )
    }

    /**
     * The journey is written as a nested object through journeyAdapter, in the order "journey"
     * then "travelerName".
     */
    override fun toJson(writer: JsonWriter, value: LastJourneyDataDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journey")
        journeyAdapter.toJson(writer, value.journey)
        writer.name("travelerName")
        stringAdapter.toJson(writer, value.travelerName)
        writer.endObject()
    }

    /**
     * The number is only the builder's initial capacity; the text is a fixed label.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LastJourneyDataDto").append(')')
    }
}
