/*
 * Converts between a two-key JSON object and InternationalScrollContextRequestDto. fromJson reads
 * searchId and scrollToken with one shared string adapter and collects JSON nulls and missing keys
 * into an error set. It throws once after the object is closed. toJson writes both keys in the
 * same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalScrollContextRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The when-branch indices 0 and 1 in fromJson follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("searchId", "scrollToken")

    /**
     * This adapter also reads and writes scrollToken, since both fields are strings.
     */
    val searchIdAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "searchId")

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var searchId: String? = null
        var searchIdWasNull: Boolean = false
        var scrollToken: String? = null
        // The WasNull flags stop a key that was seen as null from also being reported as missing
        // after the loop.
        var scrollTokenWasNull: Boolean = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                0 -> {
                    val result = searchIdAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("searchId", "searchId", reader, errors)
                        searchIdWasNull = true
                    } else {
                        searchId = result as String
                    }
                }

                1 -> {
                    val result = searchIdAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("scrollToken", "scrollToken", reader, errors)
                        scrollTokenWasNull = true
                    } else {
                        scrollToken = result as String
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"searchId":null} sets searchIdWasNull, so searchId gets only its
        // unexpected-null entry, while scrollToken gets a missing-property entry.
        if (!searchIdWasNull && searchId == null) {
            errors = JsonErrors.missingProperty("searchId", "searchId", reader, errors)
        }
        if (!scrollTokenWasNull && scrollToken == null) {
            errors = JsonErrors.missingProperty("scrollToken", "scrollToken", reader, errors)
        }
        // The !! casts below rely on every field that is still null having been reported into
        // errors.
        return if (errors.size == 0) {
            InternationalScrollContextRequestDto(searchId!!, scrollToken!!)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // A value of any other type fails this cast with a ClassCastException.
        value as InternationalScrollContextRequestDto
        writer.beginObject()
        writer.name("searchId")
        searchIdAdapter.toJson(writer, value.searchId)
        writer.name("scrollToken")
        searchIdAdapter.toJson(writer, value.scrollToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalScrollContextRequestDto)"
}
