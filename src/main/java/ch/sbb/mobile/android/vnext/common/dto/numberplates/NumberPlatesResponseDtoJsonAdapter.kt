/*
 * Converts NumberPlatesResponseDto to and from JSON with Moshi. fromJson looks only for
 * numberPlates and hands its array to a list adapter, which parses each element with the adapter
 * Moshi supplies for NumberPlateDto. Other properties are skipped. A null or missing list is
 * recorded in errors and thrown as a JsonDataException once the object is closed. toJson writes
 * the single property back through the same list adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NumberPlatesResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NumberPlatesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("numberPlates")

    /**
     * The parameterized List<NumberPlateDto> type makes Moshi build a list adapter, so an invalid
     * plate element fails inside this call rather than through errors here.
     */
    private val listOfNumberPlateDtoAdapter: JsonAdapter<List<NumberPlateDto>> =
        moshi.adapter<List<NumberPlateDto>>(
                Types.newParameterizedType(List::class.java, NumberPlateDto::class.java), emptySet(),
                "numberPlates")

    override fun toString(): String = "GeneratedJsonAdapter(NumberPlatesResponseDto)"

    public override fun fromJson(reader: JsonReader): NumberPlatesResponseDto? {
        var errors = emptySet<String>()
        var numberPlates: List<NumberPlateDto>? = null
        // set when "numberPlates" held an explicit null, so it is not reported as missing as well
        var numberPlatesWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only the list itself being null is caught here; an empty array [] is
                    // accepted and yields an empty list.
                    numberPlates = listOfNumberPlateDtoAdapter.fromJson(reader) ?: run {
                        errors = JsonErrors.unexpectedNull("numberPlates", "numberPlates", reader, errors)
                        numberPlatesWasNull = true
                        numberPlates
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves numberPlates null and records it as
        // missing.
        if (!numberPlatesWasNull && numberPlates == null) {
            errors = JsonErrors.missingProperty("numberPlates", "numberPlates", reader, errors)
        }
        return when {
            errors.isEmpty() -> NumberPlatesResponseDto(numberPlates!!)
            else -> {
                throw JsonDataException(errors.joinToString(separator = "\n"))
                null
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: NumberPlatesResponseDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("numberPlates")
        // Each plate is written by the element adapter, so the plate JSON shape follows
        // NumberPlateDto's adapter.
        listOfNumberPlateDtoAdapter.toJson(writer, value.numberPlates)
        writer.endObject()
    }
}
