/*
 * Converts UpdateNumberPlateRequestDto to and from JSON with Moshi, using the same shape as the
 * create request. fromJson matches names against options by index. It reads number as a required
 * string, reads customDescription as an optional one, and skips unknown properties. Null and
 * missing errors are gathered and thrown together after the object ends. toJson writes number and
 * then customDescription.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateNumberPlateRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateNumberPlateRequestDto>() {
    /**
     * Index 0 means number and index 1 means customDescription; reordering these names would
     * misroute values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "customDescription")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "customDescription")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateNumberPlateRequestDto)"

    public override fun fromJson(reader: JsonReader): UpdateNumberPlateRequestDto? {
        var errors = emptySet<String>()
        var number: String? = null
        var customDescription: String? = null
        // set when "number" held an explicit null, so it is not reported as missing as well
        var numberWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null leaves number at its earlier value, normally null, and sets
                    // numberWasNull so it is not reported a second time as missing.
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
        // Example: {"customDescription":"x"} has no number key, so this adds a missing-property
        // error and the call throws.
        if (!numberWasNull && number == null) {
            errors = JsonErrors.missingProperty("number", "number", reader, errors)
        }
        return when {
            // customDescription stays null when its key is absent or holds a JSON null; both cases
            // are accepted.
            errors.isEmpty() -> UpdateNumberPlateRequestDto(
                    number!!,
                    customDescription
                )
            else -> {
                // Messages are joined with newlines, so a null number gives one line and nothing
                // else is checked.
                throw JsonDataException(errors.joinToString(separator = "\n"))
                null
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: UpdateNumberPlateRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        // A null customDescription is still passed to the writer; the writer's serializeNulls
        // setting decides whether it shows up in the JSON.
        writer.name("customDescription")
        nullableStringAdapter.toJson(writer, value.customDescription)
        writer.endObject()
    }
}
