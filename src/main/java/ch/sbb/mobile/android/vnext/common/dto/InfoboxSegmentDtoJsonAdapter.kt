/*
 * Converts InfoboxSegmentDto to and from a JSON object with the keys length and lineType, where
 * the Kotlin property type is written under the JSON name lineType. fromJson collects all errors
 * before throwing one JsonDataException. length is required, while lineType is optional but must
 * not be null when present. The typeSet flag decides which constructor call is made, so an absent
 * lineType keeps the class default.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.LineType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoboxSegmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxSegmentDto>() {
    /**
     * The branch indexes in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("length", "lineType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    private val typeAdapter: JsonAdapter<LineType> = moshi.adapter(LineType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): InfoboxSegmentDto {
        var length: Int? = null
        var lengthSet = false
        var type: LineType? = null
        var typeSet = false

        var exceptions: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    length = intAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("length", "length", reader).message
                        lengthSet = true
                        length
                    }
                }

                1 -> {
                    type = typeAdapter.fromJson(reader) ?: run {
                        // The message names both the property (type) and the JSON key (lineType).
                        exceptions += Util.unexpectedNull("type", "lineType", reader).message
                        type
                    }
                    // This is set even when the value was null, because the collected error then
                    // throws before the DTO is built.
                    typeSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // There is no such check for type, since it is optional.
        if (!lengthSet && length == null) {
            exceptions += Util.missingProperty("length", "length", reader).message
        }

        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }

        // An absent type falls back to the constructor default
        return when (typeSet) {
            // For example, {"length":3,"lineType":...} takes this branch with both values, while
            // {"length":3} takes the next branch and gets LineType.NORMAL.
            true -> InfoboxSegmentDto(
                length = length!!,
                type = type!!
            )

            false -> InfoboxSegmentDto(
                length = length!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoboxSegmentDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, value.length)

        writer.name("lineType")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoboxSegmentDto)"
    }
}
