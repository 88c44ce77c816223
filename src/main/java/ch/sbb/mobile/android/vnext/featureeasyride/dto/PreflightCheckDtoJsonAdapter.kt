/*
 * Reads and writes PreflightCheckDto as a JSON object with the keys "result" and "values". Neither
 * key is required: an absent or null "result" stays null, and an absent "values" falls back to an
 * empty map. Only an explicit null for "values" is rejected; that error is collected and thrown as
 * a JsonDataException after the object has been fully read.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.featureeasyride.model.PreflightResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreflightCheckDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PreflightCheckDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "values")

    private val resultAdapter: JsonAdapter<PreflightResult> =
        moshi.adapter(PreflightResult::class.java, emptySet(), "result")

    /**
     * Built from a parameterized type so Moshi resolves an adapter for Map<String, String> rather
     * than for a raw map.
     */
    private val valuesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "values"
    )

    override fun fromJson(reader: JsonReader): PreflightCheckDto {
        var result: PreflightResult? = null
        var values: Map<String, String>? = null
        var lJsonDataMessages: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                }

                1 -> {
                    val v = valuesAdapter.fromJson(reader)
                    // Null is an error here even though the property has a default, so {"values":
                    // null} throws while {} yields emptyMap().
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "values",
                            "values",
                            reader
                        ).message!!
                    } else {
                        values = v
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check for either key, so the null "values" case above is
        // the only way this method throws on its own.
        if (lJsonDataMessages.isEmpty()) {
            return PreflightCheckDto(
                result = result,
                values = values ?: emptyMap()
            )
        } else {
            throw JsonDataException(lJsonDataMessages.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: PreflightCheckDto?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        // Always named, so an empty map is written as an empty JSON object under "values".
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreflightCheckDto)"
}
