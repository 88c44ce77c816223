/*
 * Converts AccessibilityActionDto to and from JSON by hand with Moshi's streaming reader and
 * writer. fromJson walks the object key by key and matches each name against the options table. It
 * hands values to the enum or string adapter and skips keys it does not know. toJson writes the
 * three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.AccessibilityActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccessibilityActionDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AccessibilityActionDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "description",
            "action")

    private val typeAdapter: JsonAdapter<AccessibilityActionType?> =
            moshi.adapter(AccessibilityActionType::class.java, emptySet(), "type")

    /**
     * One nullable string adapter serves both description and action, since both are String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): AccessibilityActionDto {
        val errors: Set<String?> = emptySet()
        var type: AccessibilityActionType? = null
        var description: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins,
            // and a missing key leaves its field null.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> action = stringAdapter.fromJson(reader)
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
        return AccessibilityActionDto(
                type = type,
                description = description,
                action = action
        )
    }

    /**
     * Null fields are passed to the adapters as nulls; whether they appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AccessibilityActionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessibilityActionDto)"
}
