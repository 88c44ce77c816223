/*
 * Converts ReservationDurationDto to and from a JSON object with two required properties,
 * displayLabel and durationInSeconds. fromJson matches names by index against options, skips
 * unknown ones, and gathers unexpected-null and missing-property errors in errorBuilder. After the
 * object ends it throws them together as one JsonDataException. toJson writes both names in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ReservationDurationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDurationDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("displayLabel", "durationInSeconds")

    val displayLabelAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "displayLabel"
    )

    /**
     * Resolved for the primitive int type, to match the non-null Int property.
     */
    val durationInSecondsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "durationInSeconds"
    )

    /**
     * Example: {"displayLabel":"x"} never sets durationInSeconds or its null flag, so one
     * missing-property error is recorded and the call throws.
     */
    override fun fromJson(reader: JsonReader): ReservationDurationDto? {
        var displayLabel: String? = null
        var durationInSeconds: Int? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var displayLabelWasNull = false
        var durationInSecondsWasNull = false
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayLabel = displayLabelAdapter.fromJson(reader)
                    if (displayLabel == null) {
                        errorBuilder = JsonErrors.unexpectedNull("displayLabel", "displayLabel", reader, errorBuilder)
                        displayLabelWasNull = true
                    }
                }
                1 -> {
                    durationInSeconds = durationInSecondsAdapter.fromJson(reader)
                    if (durationInSeconds == null) {
                        errorBuilder = JsonErrors.unexpectedNull(
                            "durationInSeconds", "durationInSeconds", reader, errorBuilder
                        )
                        durationInSecondsWasNull = true
                    }
                }
                -1 -> {
                    // selectName does not consume a name it could not match, so the name and its
                    // value are skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property seen as null already has an error, and the flag stops a second,
        // missing-property error for it.
        if (!displayLabelWasNull && displayLabel == null) {
            errorBuilder = JsonErrors.missingProperty("displayLabel", "displayLabel", reader, errorBuilder)
        }
        if (!durationInSecondsWasNull && durationInSeconds == null) {
            errorBuilder = JsonErrors.missingProperty("durationInSeconds", "durationInSeconds", reader, errorBuilder)
        }
        if (errorBuilder.isNotEmpty()) {
            throw JsonDataException(errorBuilder.joinToString("\n"))
            return null
        }
        // Both !! depend on the checks above having recorded an error for any value that is still
        // null.
        return ReservationDurationDto(displayLabel!!, durationInSeconds!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReservationDurationDto?) {
        // Null input is refused; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Both properties are always written, in this order.
        writer.beginObject()
        writer.name("displayLabel")
        displayLabelAdapter.toJson(writer, value.displayLabel)
        writer.name("durationInSeconds")
        durationInSecondsAdapter.toJson(writer, value.durationInSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationDurationDto)"
    }
}
