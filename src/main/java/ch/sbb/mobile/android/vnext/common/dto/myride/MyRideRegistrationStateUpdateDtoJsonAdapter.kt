/*
 * Converts MyRideRegistrationStateUpdateDto to and from a JSON object with one required
 * registrationState property, decoded by the enum adapter obtained from Moshi. Reading ignores any
 * other names and treats an explicit null or a missing key as an error. Those errors are thrown
 * only after the object is closed. Writing emits just that one property.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for MyRideRegistrationStateUpdateDto
 */
class MyRideRegistrationStateUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideRegistrationStateUpdateDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "registrationState",
    )

    private val registrationStateAdapter: JsonAdapter<MyRideRegistrationState> =
        moshi.adapter(MyRideRegistrationState::class.java, emptySet(), "registrationState")

    override fun fromJson(reader: JsonReader): MyRideRegistrationStateUpdateDto? {
        var errors = emptySet<String>()
        reader.beginObject()
        var registrationState: MyRideRegistrationState? = null
        // Separates {"registrationState": null}, reported as an unexpected null, from {}, reported
        // as missing, so a null value is not reported a second time as missing.
        var registrationStateWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = registrationStateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("registrationState", "registrationState", reader, errors)
                        registrationStateWasNull = true
                    } else {
                        registrationState = result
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
        if (!registrationStateWasNull && registrationState == null) {
            errors = JsonErrors.missingProperty("registrationState", "registrationState", reader, errors)
        }
        // Collected errors are thrown together as one JsonDataException. Otherwise
        // registrationState was read as non-null, which the !! assertion depends on.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        } else MyRideRegistrationStateUpdateDto(
            registrationState = registrationState!!,
        )
    }

    /**
     * Writes the object with its single property every time. A null value has to be handled by a
     * nullSafe() wrapper before it reaches this method, which otherwise throws.
     */
    override fun toJson(writer: JsonWriter, value: MyRideRegistrationStateUpdateDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("registrationState")
        registrationStateAdapter.toJson(writer, value.registrationState)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideRegistrationStateUpdateDto)"
}
