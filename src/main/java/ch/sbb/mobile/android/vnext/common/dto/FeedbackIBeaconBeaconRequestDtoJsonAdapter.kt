/*
 * Converts FeedbackIBeaconBeaconRequestDto, a pair of integers named major and minor, to and from
 * a JSON object with Moshi. One Int adapter serves both fields. fromJson skips unknown names and
 * records an error for each field that is null or absent. It builds the DTO only when no error was
 * recorded; otherwise it throws one JsonDataException whose message joins the errors with
 * newlines. toJson writes major, then minor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * FeedbackIBeaconBeaconRequestDto JSON adapter
 */
class FeedbackIBeaconBeaconRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackIBeaconBeaconRequestDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconBeaconRequestDto)"

    private
    val options: JsonReader.Options = JsonReader.Options.of("major", "minor")

    private
    /**
     * Shared by major and minor, since both are Int.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

    override fun fromJson(reader: JsonReader): FeedbackIBeaconBeaconRequestDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var major: Int? = null
        var minor: Int? = null

        // Each flag marks a field seen with a null value, so it is not reported again as absent.
        var majorMissing = false
        var minorMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    major = intAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("major", "major", reader, errorBundle)
                        majorMissing = true
                        major
                    }
                }
                1 -> {
                    minor = intAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("minor", "minor", reader, errorBundle)
                        minorMissing = true
                        minor
                    }
                }
                -1 -> {
                    // Skipping the value as well leaves the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"major":1,"extra":true} skips extra, reads major as 1 and reaches here with
        // minor never seen, so minor is reported missing and the call throws.
        if (!majorMissing && major == null)
            errorBundle = JsonErrors.missingProperty("major", "major", reader, errorBundle)
        if (!minorMissing && minor == null)
            errorBundle = JsonErrors.missingProperty("minor", "minor", reader, errorBundle)

        // With both values read, {"major":1,"minor":2} yields major 1 and minor 2.
        return if (errorBundle.isEmpty()) {
            FeedbackIBeaconBeaconRequestDto(
                major!!,
                minor!!,
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackIBeaconBeaconRequestDto?) {
        if (value == null) {
            // Null input is rejected instead of being written as a JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("major")
        intAdapter.toJson(writer, value.major)
        writer.name("minor")
        intAdapter.toJson(writer, value.minor)
        writer.endObject()
    }
}
