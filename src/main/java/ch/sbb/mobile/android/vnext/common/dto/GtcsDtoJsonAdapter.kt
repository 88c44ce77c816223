/*
 * Converts GtcsDto to and from JSON with Moshi; both version and content must be present and
 * non-null. fromJson reads keys in any order. It passes each null value, and after the object
 * closes each key never seen, to JsonErrors, whose returned set replaces errorSet. A non-empty set
 * is joined by newlines into one JsonDataException, so one failed read can name every bad field.
 * toJson writes the two strings through the same String adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GtcsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GtcsDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("version", "content")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): GtcsDto? {
        reader.beginObject()
        var version: String? = null
        var content: String? = null
        var errorSet = emptySet<String>()
        // These flags keep a key that was present but null from being reported a second time as
        // missing after the loop.
        var versionWasNull = false
        var contentWasNull = false
        while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // A repeated key replaces the earlier value. A later null keeps the earlier
                    // value but still goes to JsonErrors.
                    0 -> {
                        val versionValue = this.stringAdapter.fromJson(reader)
                        if (versionValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "version",
                                "version",
                                reader,
                                errorSet)
                            versionWasNull = true
                        } else {
                            version = versionValue
                        }
                    }
                    1 -> {
                        val contentValue = this.stringAdapter.fromJson(reader)
                        if (contentValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "content",
                                "content",
                                reader,
                                errorSet)
                            contentWasNull = true
                        } else {
                            content = contentValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // This check runs only after endObject, once every key has had its chance. For input
        // {"content":"x"}, version is still null and not flagged, so it is passed to
        // missingProperty.
        if (!versionWasNull && version == null) {
            errorSet = JsonErrors.missingProperty(
                "version",
                "version",
                reader,
                errorSet)
        }
        if (!contentWasNull && content == null) {
            errorSet = JsonErrors.missingProperty(
                "content",
                "content",
                reader,
                errorSet)
        }
        // With an empty error set, both fields hold non-null values, so the !! below relies on
        // this check.
        if (errorSet.isEmpty().not()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        return GtcsDto(
            version = version!!,
            content = content!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: GtcsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("version")
        this.stringAdapter.toJson(writer, value.version)
        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GtcsDto"+")"
    }
}
