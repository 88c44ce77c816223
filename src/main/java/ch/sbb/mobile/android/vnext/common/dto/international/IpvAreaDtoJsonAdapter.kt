/*
 * Reads and writes IpvAreaDto as JSON, where title may be null or absent but type is required.
 * fromJson gathers every problem into a set of messages while scanning, checks for a missing type
 * after the object closes, and then throws one JsonDataException that lists them all. A caller
 * therefore sees a null type and any other fault together. toJson writes both keys in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreferenceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpvAreaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvAreaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Typed as nullable so that a JSON null for type can be detected and reported, rather than
     * failing inside the constructor.
     */
    private val areaPreferenceTypeAdapter: JsonAdapter<AreaPreferenceType?> =
        moshi.adapter(AreaPreferenceType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): IpvAreaDto {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var type: AreaPreferenceType? = null
        // Set when "type" was present but null, so it is not also reported as missing.
        var typeSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val value = areaPreferenceTypeAdapter.fromJson(reader)
                    if (value == null) {
                        // For example {"type": null} adds only this unexpected-null message, and
                        // the flag set below stops the missing-property check from adding a second
                        // one.
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeSetToNull = true
                    } else {
                        type = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so it fires only when the type key never appeared, as in {"title":
        // "x"}.
        if (type == null && !typeSetToNull) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // type cannot be null here, because every path that leaves it null added an error and
        // threw above.
        return IpvAreaDto(
            title,
            type!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: IpvAreaDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        areaPreferenceTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IpvAreaDto)"
}
