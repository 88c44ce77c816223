/*
 * Reads and writes CountryDto as a JSON object with two required string properties, displayName
 * and countryCode. A single String adapter from the given Moshi handles both values. fromJson
 * ignores other keys and collects null and missing fields into an error set. Once the object is
 * closed, it throws one JsonDataException listing them, or otherwise builds the DTO. toJson writes
 * displayName, then countryCode.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDto>() {
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>

    init {
        options = JsonReader.Options.of("displayName", "countryCode")
        // Although requested under the name displayName, this adapter also reads and writes
        // countryCode.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "displayName")
    }

    override fun fromJson(reader: JsonReader): CountryDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var displayNameSet = false
        var countryCodeSet = false
        var displayName: String? = null
        var countryCode: String? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("displayName", "displayName", reader, errors)
                        displayNameSet = true
                    } else displayName = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null countryCode is reported here, and the flag keeps the same field from
                    // being reported again as missing.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("countryCode", "countryCode", reader, errors)
                        countryCodeSet = true
                    } else countryCode = value
                }
            }
        }
        reader.endObject()
        if (!displayNameSet && displayName == null) errors = JsonErrors.missingProperty("displayName", "displayName", reader, errors)
        if (!countryCodeSet && countryCode == null) errors = JsonErrors.missingProperty("countryCode", "countryCode", reader, errors)
        // For {"displayName":"X"} only countryCode reaches missingProperty, so the error set is
        // not empty and the exception is thrown instead of a CountryDto being returned.
        return if (errors.size == 0) CountryDto(displayName!!, countryCode!!) else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: CountryDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("displayName")
            stringAdapter.toJson(writer, value.displayName)
            writer.name("countryCode")
            stringAdapter.toJson(writer, value.countryCode)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CountryDto)"
    }
}
