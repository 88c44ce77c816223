/*
 * Converts DatePickerDto to and from a JSON object with two required string fields, min and max.
 * fromJson reads the object once and sends each name through options to one shared String adapter.
 * It gathers every null or absent field into errorSet, so all problems surface together in a
 * single JsonDataException instead of stopping at the first. toJson writes both fields back and
 * rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DatePickerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DatePickerDto>() {

    /**
     * The index order here matches the when branches in fromJson, so 0 is min and 1 is max;
     * selectName gives -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): DatePickerDto? {
        reader.beginObject()
        var min: String? = null
        var minSet = false
        var max: String? = null
        var maxSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    min = stringAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("min", "min", reader, errorSet)
                        // The flag stops the check after the loop from adding a second,
                        // missing-field error for min. The run block hands back the earlier min,
                        // so {"min":"a","min":null} keeps "a" but still throws.
                        minSet = true
                        min
                    }

                1 ->
                    max = stringAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("max", "max", reader, errorSet)
                        maxSet = true
                        max
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // properties already reported as null are not reported as missing as well
        if (!minSet && (min == null)) errorSet = JsonErrors.missingProperty("min", "min", reader, errorSet)
        if (!maxSet && (max == null)) errorSet = JsonErrors.missingProperty("max", "max", reader, errorSet)
        return if (errorSet.size != 0) {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        } else {
            DatePickerDto(
                    min = min!!,
                    max = max!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DatePickerDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("min")
            // The output order is fixed as min then max, whatever order the input used.
            stringAdapter.toJson(writer, value.min)
            writer.name("max")
            stringAdapter.toJson(writer, value.max)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DatePickerDto)"
}
