/*
 * Converts CreateNumberPlateRequestDto to and from JSON with Moshi. fromJson reads the object once
 * and matches each name against options by index. It reads number through stringAdapter, reads
 * customDescription through nullableStringAdapter, and skips every other property. Problems are
 * gathered in errors rather than failing at once, and all messages are thrown together in one
 * JsonDataException after the object is closed. toJson writes both properties in a fixed order
 * through the same two adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateNumberPlateRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateNumberPlateRequestDto>() {
    /**
     * selectName returns 0 for number, 1 for customDescription and -1 for any other name, so this
     * order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "customDescription")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "customDescription")

    override fun toString(): String = "GeneratedJsonAdapter(CreateNumberPlateRequestDto)"

    public override fun fromJson(reader: JsonReader): CreateNumberPlateRequestDto? {
        var errors = emptySet<String>()
        var number: String? = null
        var customDescription: String? = null
        // set when "number" held an explicit null, so it is not reported as missing as well
        var numberWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null reads as null here; the run block records it and keeps number's
                    // earlier value, which is null unless a duplicate key came first.
                    number = stringAdapter.fromJson(reader) ?: run {
                        errors = JsonErrors.unexpectedNull("number", "number", reader, errors)
                        numberWasNull = true
                        number
                    }
                }

                1 -> {
                    customDescription = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} adds a missing-property error, but {"number": null} does not, because that
        // null was already reported above.
        if (!numberWasNull && number == null) {
            errors = JsonErrors.missingProperty("number", "number", reader, errors)
        }
        return when {
            // number!! cannot fail here only because every path that leaves number null also puts
            // a message into errors.
            errors.isEmpty() -> CreateNumberPlateRequestDto(
                    number!!,
                    customDescription
                )

            else -> {
                throw JsonDataException(errors.joinToString(separator = "\n"))
                null
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: CreateNumberPlateRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        // The name is written even when customDescription is null; whether the null is kept in the
        // output depends on the writer's serializeNulls setting.
        writer.name("customDescription")
        nullableStringAdapter.toJson(writer, value.customDescription)
        writer.endObject()
    }
}
