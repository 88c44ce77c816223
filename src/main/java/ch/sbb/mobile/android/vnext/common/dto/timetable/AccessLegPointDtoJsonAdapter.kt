/*
 * Reads and writes an AccessLegPointDto as a JSON object with a single required string key, name.
 * fromJson walks the object once and stores the value. It collects problems into a set of messages
 * instead of failing at the first one. After the object is closed it checks whether the key was
 * absent, then either builds the DTO or throws one JsonDataException holding every message. toJson
 * writes the key back through the same String adapter and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [AccessLegPointDto]. */
class AccessLegPointDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessLegPointDto>() {

    /**
     * selectName returns the index of a key in this list, so 0 means name and -1 means any other
     * key, which is skipped together with its value.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "name")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")


    override fun fromJson(reader: JsonReader): AccessLegPointDto? {


        var errors = emptySet<String>()
        
        var name_ : String? = null

        var nameDefined_ = false

        

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    val value = nameAdapter.fromJson(reader)
                    if (value != null) {
                        name_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
                        // Marks the key as seen with a null value, so the absence check after
                        // endObject does not add a second, missing-property message for the same
                        // key.
                        nameDefined_ = true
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
        if (name_ == null && !nameDefined_ ) {
            errors = JsonErrors.missingProperty("name", "name", reader, errors)
        }

        

        return when (errors.size) {
            0 -> AccessLegPointDto(
                name = name_!!)
            else -> {
                throw JsonDataException(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: AccessLegPointDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else { writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessLegPointDto)"
    }
}
