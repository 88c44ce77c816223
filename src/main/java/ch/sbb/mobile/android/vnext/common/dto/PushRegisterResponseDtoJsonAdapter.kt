/*
 * Maps the registration response JSON object to PushRegisterResponseDto and back, with
 * registrationId as its only field and required. The value is read through a String adapter from
 * the Moshi instance; null or absence becomes an error message, and the messages gathered during
 * the read are thrown together as a JsonDataException after the object is closed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [PushRegisterResponseDto].
 */
class PushRegisterResponseDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<PushRegisterResponseDto>() {

    /**
     * The single option has index 0, matching the one named branch in fromJson.
     */
    private val propertyOptions = JsonReader.Options.of("registrationId")
    private val registrationIdAdapter: JsonAdapter<String> =
        adapterProvider.adapter(String::class.java, emptySet(), "registrationId")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PushRegisterResponseDto? {
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var registrationId: String? = null

        var registrationIdMissingReported = false

        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    val result = registrationIdAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("registrationId", "registrationId", reader, errors)
                        registrationIdMissingReported = true
                    } else {
                        registrationId = result
                    }
                }
                -1 -> {
                    // Other names are consumed with their values, so extra response fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Runs after endObject because absence is only known once every entry is seen; the flag
        // keeps an explicit null from being reported twice.
        if (!registrationIdMissingReported && registrationId == null) {
            errors = JsonErrors.missingProperty("registrationId", "registrationId", reader, errors)
        }

        // For {"registrationId":"r1"} no error is added and the !! holds, since that path set the
        // value.
        return if (errors.isEmpty()) {
            PushRegisterResponseDto(
                registrationId = registrationId!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: PushRegisterResponseDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("registrationId")
        registrationIdAdapter.toJson(writer, value.registrationId)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRegisterResponseDto)"
    }
}
