/*
 * Converts between JSON and ConnectionInformationDto through Moshi, reading "verbindungen" with a
 * List<ConnectionDto> child adapter and both URLs with one nullable String adapter. fromJson
 * collects null errors and throws them together once the object is closed. It uses a one-bit mask
 * to decide whether the list was read or its default applies. toJson writes all three keys in
 * table order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConnectionInformationDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConnectionInformationDto>() {
    /**
     * Indexes 0 to 2 are the branch numbers in fromJson; only index 0 has a mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verbindungen", "earlierUrl",
            "laterUrl")

    private val connectionsAdapter: JsonAdapter<List<ConnectionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConnectionDto::class.java),
                    emptySet<Annotation>(), "connections")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "earlierUrl")

    override fun fromJson(reader: JsonReader): ConnectionInformationDto {
        var connections: List<ConnectionDto>? = null
        var earlierUrl: String? = null
        var laterUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        var errors = setOf<String?>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connections = connectionsAdapter.fromJson(reader)
                    if (connections == null) {
                        // A JSON null for "verbindungen" is an error; only an absent key yields
                        // the empty default list.
                        errors += Util.unexpectedNull("connections", "verbindungen", reader).message
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                // The URLs accept both null and absence with no error, and a repeated key keeps
                // its last value.
                1 -> earlierUrl = stringAdapter.fromJson(reader)
                2 -> laterUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()


        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -2 is -1 with only bit 0 cleared, so the list was read, and the errors check above
        // ensures it is non-null. The fallback needs no reflection: it calls the constructor
        // directly without connections.
        if (mask0 == -2) {
            return ConnectionInformationDto(
                    connections = connections!!,
                    earlierUrl = earlierUrl,
                    laterUrl = laterUrl)
        }
        // "verbindungen" was absent, so the default list is used.
        return ConnectionInformationDto(
                earlierUrl = earlierUrl,
                laterUrl = laterUrl)
    }

    /**
     * A null value throws, so nullable use needs nullSafe(). Null URLs are handed to stringAdapter
     * as they are.
     */
    override fun toJson(writer: JsonWriter, value: ConnectionInformationDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

            writer.beginObject()
            writer.name("verbindungen")
            connectionsAdapter.toJson(writer, value.connections)
            writer.name("earlierUrl")
            stringAdapter.toJson(writer, value.earlierUrl)
            writer.name("laterUrl")
            stringAdapter.toJson(writer, value.laterUrl)
            writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectionInformationDto)"
}
