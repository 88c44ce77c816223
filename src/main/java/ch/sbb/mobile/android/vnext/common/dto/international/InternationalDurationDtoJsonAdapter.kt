/*
 * Converts JSON objects to and from InternationalDurationDto with Moshi. Both properties are
 * nullable, so fromJson has no required-property check. It reads keys in any order, skips unknown
 * ones, and builds the DTO from whatever it found, leaving the rest null.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalDurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalDurationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayLabel", "durationInSeconds")

    private val displayLabelAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "displayLabel")

    /**
     * javaObjectType asks Moshi for the boxed Integer type rather than primitive int, matching the
     * nullable Int? property.
     */
    private val durationInSecondsAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "durationInSeconds")

    override fun fromJson(reader: JsonReader): InternationalDurationDto {
        var displayLabel: String? = null
        var durationInSeconds: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayLabel = displayLabelAdapter.fromJson(reader)
                }
                1 -> {
                    // A later duplicate key, even one holding null, replaces the earlier value.
                    durationInSeconds = durationInSecondsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} yields a DTO with both fields null.
        return InternationalDurationDto(
                displayLabel = displayLabel,
                durationInSeconds = durationInSeconds,
        )
    }

    override fun toJson(writer: JsonWriter, value: InternationalDurationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayLabel")
        displayLabelAdapter.toJson(writer, value.displayLabel)
        writer.name("durationInSeconds")
        durationInSecondsAdapter.toJson(writer, value.durationInSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalDurationDto)"
    }
}
