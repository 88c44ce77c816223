/*
 * Turns PushRegisterRequestDto into a one-field JSON object and back, with pushToken required.
 * Reading skips unknown names, records an error when pushToken is null or never appears, and once
 * the object is closed either builds the DTO or throws a single JsonDataException holding the
 * messages.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [PushRegisterRequestDto].
 */
class PushRegisterRequestDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<PushRegisterRequestDto>() {

    private val propertyOptions = JsonReader.Options.of("pushToken")
    private val pushTokenAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "pushToken")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PushRegisterRequestDto? {
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var pushToken: String? = null

        // Keeps an explicit null from also being reported as missing by the check after endObject.
        var pushTokenMissingReported = false

        while (reader.hasNext()) {
            // -1 means the name is not pushToken; if pushToken appears twice the last non-null
            // value is kept, but an earlier null stays reported.
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    val result = pushTokenAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("pushToken", "pushToken", reader, errors)
                        pushTokenMissingReported = true
                    } else {
                        pushToken = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"other":1} pushToken is still null and the flag false, so a missing-property error
        // is added and the read throws.
        if (!pushTokenMissingReported && pushToken == null) {
            errors = JsonErrors.missingProperty("pushToken", "pushToken", reader, errors)
        }

        return if (errors.isEmpty()) {
            PushRegisterRequestDto(
                pushToken = pushToken!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: PushRegisterRequestDto?) {
        // Null input fails at once; callers with nullable values wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("pushToken")
        pushTokenAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRegisterRequestDto)"
    }
}
