/*
 * Converts LegendItemDto values to and from JSON objects with the keys code and description.
 * fromJson matches each name against the options table, reads known values with the one shared
 * string adapter and skips every other name; toJson writes both keys in that same order. Both
 * fields are optional: an absent key or a JSON null leaves the field null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegendItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegendItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(LegendItemDto)"

    override fun fromJson(reader: JsonReader): LegendItemDto {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears more than once, the last value read is the one kept.
                0 -> code = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return LegendItemDto(
            code = code,
            description = description
        )
    }

    /**
     * This method refuses null outright, so callers that must write a nullable value need a
     * nullSafe() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: LegendItemDto?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
