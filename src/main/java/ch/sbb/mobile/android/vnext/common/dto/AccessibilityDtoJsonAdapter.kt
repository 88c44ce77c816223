/*
 * Reads and writes AccessibilityDto as JSON, mapping the JSON key icon to the filter property.
 * fromJson starts filter at NO_INFORMATION and overwrites it only with a non-null icon. It gathers
 * null-value errors while it finishes reading the object, then throws them together at the end.
 * toJson writes icon, then legende.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.AccessibilityIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccessibilityDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AccessibilityDto>() {
    /**
     * The options hold JSON names, not property names, so index 0 is icon even though the property
     * is called filter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon",
            "legende")

    /**
     * The adapter type is non-null because filter must never be null, which is why a JSON null is
     * reported as an error rather than stored.
     */
    private val filterAdapter: JsonAdapter<AccessibilityIcon> =
            moshi.adapter(AccessibilityIcon::class.java, emptySet(), "filter")

    private val legendeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "legende")

    override fun fromJson(reader: JsonReader): AccessibilityDto {
        var errors: Set<String?> = emptySet()
        var filter: AccessibilityIcon? = AccessibilityIcon.NO_INFORMATION
        var legende: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val icon = filterAdapter.fromJson(reader)
                    // An explicit null is an error; an absent icon keeps the default.
                    if (icon == null) {
                        // The error is recorded and reading continues, so the whole object is
                        // consumed and every problem comes out in one exception.
                        errors += Util.unexpectedNull("filter", "icon", reader).message
                    } else {
                        filter = icon
                    }
                }
                1 -> legende = legendeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"icon": null, "legende": "x"} throws here, while {"legende": "x"} returns
        // filter NO_INFORMATION with legende x.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AccessibilityDto(
                filter = filter ?: AccessibilityIcon.NO_INFORMATION,
                legende = legende
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessibilityDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        filterAdapter.toJson(writer, value.filter)
        writer.name("legende")
        legendeAdapter.toJson(writer, value.legende)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessibilityDto)"
}
