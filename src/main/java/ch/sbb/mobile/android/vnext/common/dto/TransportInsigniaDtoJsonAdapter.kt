/*
 * Converts TransportInsigniaDto to and from a JSON object with three nullable string fields:
 * identifier, detail and displayName. fromJson reads matching names into locals, skips unknown
 * ones with their values and builds the DTO after closing the object, so absent keys give null
 * properties. toJson writes the three keys in the options order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransportInsigniaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportInsigniaDto>() {
    /**
     * selectName returns 0, 1 or 2 for these keys in this order, and the when branches below
     * depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "identifier",
            "detail",
            "displayName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    override fun toString(): String = "GeneratedJsonAdapter(TransportInsigniaDto)"

    override fun fromJson(reader: JsonReader): TransportInsigniaDto {
        val errors = emptySet<String>()
        var identifier: String? = null
        var detail: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one, and an explicit JSON null is
                // kept as null.
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> detail = stringAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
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
        return TransportInsigniaDto(
            identifier = identifier,
            detail = detail,
            displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value: TransportInsigniaDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
