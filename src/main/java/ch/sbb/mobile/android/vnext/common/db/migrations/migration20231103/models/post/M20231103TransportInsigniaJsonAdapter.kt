/*
 * Reads and writes M20231103TransportInsignia JSON with Moshi, where identifier is required and
 * non-null and detail is optional. fromJson skips unknown names, collects errors for identifier
 * and throws them together after the object closes. toJson rejects a null insignia.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class M20231103TransportInsigniaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103TransportInsignia>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    /**
     * A second String adapter, typed nullable and used only for detail, where null is a valid
     * value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "detail")

    override fun fromJson(reader: JsonReader): M20231103TransportInsignia = reader.run {
        // Problems are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        beginObject()
        var identifier: String? = null
        var detail: String? = null
        // Set when an explicit null was read, so no missing-property error is added as well
        var identifierWasNull = false
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("identifier", "identifier", this).message
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }
                // detail gets no checks, so an absent name and an explicit null both leave it
                // null.
                1 -> {
                    detail = nullableStringAdapter.fromJson(this)
                }
            }
        }
        endObject()
        // Example: {"identifier": null} adds only the unexpected-null error because the flag
        // blocks the missing one, while {} adds only the missing error.
        if (identifier == null && !identifierWasNull) {
            errors = errors + Util.missingProperty("identifier", "identifier", this).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        M20231103TransportInsignia(
            identifier = identifier!!,
            detail = detail
        )
    }

    override fun toJson(writer: JsonWriter, value: M20231103TransportInsignia?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20231103TransportInsignia)"
}
