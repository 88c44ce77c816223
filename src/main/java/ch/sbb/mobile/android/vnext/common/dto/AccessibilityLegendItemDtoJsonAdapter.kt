/*
 * Reads and writes AccessibilityLegendItemDto as JSON. fromJson reads code and description as
 * nullable strings. It reads actions through a list adapter that passes each element to Moshi's
 * AccessibilityActionDto adapter. It records an error when actions is null or missing and throws
 * all errors once the object ends. toJson writes the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccessibilityLegendItemDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AccessibilityLegendItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "description",
            "actions")

    /**
     * Shared by code and description, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * Built for the parameterized type List<AccessibilityActionDto>, so Moshi resolves the element
     * adapter for each entry.
     */
    private val actionListAdapter: JsonAdapter<List<AccessibilityActionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AccessibilityActionDto::class.java),
            emptySet(), "actions")

    override fun fromJson(reader: JsonReader): AccessibilityLegendItemDto {
        var errors: Set<String?> = emptySet()
        var code: String? = null
        var description: String? = null
        var actions: List<AccessibilityActionDto>? = null
        // Separates an explicit null from an absent key, so only one error is reported for
        // actions.
        var actionsSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> {
                    val list = actionListAdapter.fromJson(reader)
                    if (list == null) {
                        errors += Util.unexpectedNull("actions", "actions", reader).message
                        actionsSetToNull = true
                    } else {
                        actions = list
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code": "A"} gets a missing-property error here, while {"actions": null}
        // already has an unexpected-null error and skips this one.
        if (actions == null && !actionsSetToNull) {
            errors += Util.missingProperty("actions", "actions", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AccessibilityLegendItemDto(
                code = code,
                description = description,
                actions = actions!!
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessibilityLegendItemDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("actions")
        actionListAdapter.toJson(writer, value.actions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessibilityLegendItemDto)"
}
