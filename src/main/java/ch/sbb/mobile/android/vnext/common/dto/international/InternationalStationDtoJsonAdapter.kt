/*
 * Converts the station DTO to and from JSON with Moshi: name must be a non-null string, while
 * identifier may be absent or null. fromJson records a null or missing name as an error and throws
 * once the object has been read. toJson writes both names in order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalStationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalStationDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "identifier")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * A separate nullable adapter lets identifier be read as null without error, while name uses
     * the non-null stringAdapter.
     */
    val identifierAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "identifier"
    )

    override fun fromJson(reader: JsonReader): InternationalStationDto? {
        reader.beginObject()

        var __errors: Set<String> = emptySet()

        var name: String? = null
        var identifier: String? = null


        // Only name has a seen flag, because identifier is never validated.
        var seenName = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val nameFromJson = this.stringAdapter.fromJson(reader)
                    if (nameFromJson == null) {
                        __errors =
                                JsonErrors.unexpectedNull("name", "name", reader, __errors)
                        seenName = true
                    } else {
                        name = nameFromJson
                    }

                }

                1 -> {
                    // There is no null check here: both a JSON null and an absent key leave
                    // identifier null, and the DTO accepts that.
                    identifier = this.identifierAdapter.fromJson(reader)

                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"identifier": "x"} reaches this point with name never set and never seen,
        // so a missing-property error is added and the parse throws.
        if (!seenName && name == null) {
            __errors = JsonErrors.missingProperty("name", "name", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalStationDto(
                name!!, identifier
            )
        }

        throw JsonDataException(__errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalStationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("identifier")
        // identifier may be null; whether the key then appears in the output depends on the
        // writer's serializeNulls setting.
        this.identifierAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalStationDto)"
    }
}
