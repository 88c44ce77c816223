/*
 * Moshi adapter for CheckoutStationDto as an object with uic and name string keys, both handled by
 * one String adapter. fromJson accepts keys in any order, skips unknown ones and throws one
 * JsonDataException listing every null or absent field; toJson writes uic, then name.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutStationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutStationDto>() {
    /**
     * Index 0 is uic and 1 is name, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uic", "name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uic")

    // Collects every null or missing property before reporting them together.
    override fun fromJson(reader: JsonReader): CheckoutStationDto? {
        reader.beginObject()
        var uic: String? = null
        var name: String? = null
        var missing: Set<String> = emptySet()
        var hasUic: Boolean = false
        // Flags mark a key that held null so it is not reported twice; {"name": null} gives an
        // unexpected null for name and a missing uic.
        var hasName: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unknown name unread, so it and its value are skipped
                    // here.
                    reader.skipValue()
                }
                0 -> {
                    uic = stringAdapter.fromJson(reader)
                    if (uic == null) {
                        missing = JsonErrors.unexpectedNull("uic", "uic", reader, missing)
                        hasUic = true
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        missing = JsonErrors.unexpectedNull("name", "name", reader, missing)
                        hasName = true
                    }
                }
            }
        }
        reader.endObject()

        if (!hasUic && uic == null) {
            missing = JsonErrors.missingProperty("uic", "uic", reader, missing)
        }
        if (!hasName && name == null) {
            missing = JsonErrors.missingProperty("name", "name", reader, missing)
        }

        if (missing.isEmpty()) {
            // Both assertions hold because an empty set means each key was present with a non-null
            // string.
            return CheckoutStationDto(uic!!, name!!)
        } else {
            throw JsonDataException(missing.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutStationDto?) {
        // A null value throws NullPointerException; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("uic")
        this.stringAdapter.toJson(writer, value.uic)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutStationDto)"
}
