/*
 * Converts JSON objects to and from InternationalConnectionsDto with Moshi. fromJson reads keys in
 * any order and skips unknown ones. It requires connections to be present and non-null, but
 * accepts scrollContext as absent or null, leaving it null in both cases. Problems with
 * connections are reported through JsonErrors into missingProperties and decided only after the
 * object is read. toJson writes both properties back in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class InternationalConnectionsDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<InternationalConnectionsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("connections", "scrollContext")

    /**
     * A parameterized List type lets Moshi supply an adapter that decodes each element as
     * InternationalConnectionDto, which a raw List class would not describe.
     */
    private val connectionsType: Type =
            Types.newParameterizedType(List::class.java, InternationalConnectionDto::class.java)
    private val connectionsAdapter: JsonAdapter<List<InternationalConnectionDto>> =
            moshi.adapter(connectionsType, emptySet(), "connections")

    private val scrollContextAdapter: JsonAdapter<InternationalScrollContextResponseDto> =
            moshi.adapter(InternationalScrollContextResponseDto::class.java, emptySet(), "scrollContext")

    override fun fromJson(reader: JsonReader): InternationalConnectionsDto {
        var connections: List<InternationalConnectionDto>? = null
        var scrollContext: InternationalScrollContextResponseDto? = null
        // Only connections needs a flag, because null and absence both leave the nullable
        // scrollContext null without error.
        var connections1Set = false
        var missingProperties = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null list is reported, and the run block yields whatever connections held
                    // before, which matters only for a duplicate key. An empty array is not null
                    // and passes.
                    connections = connectionsAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("connections", "connections", reader, missingProperties)
                        connections1Set = true
                        connections
                    }
                }
                1 -> {
                    // There is no null check here, so a later duplicate key, even one holding
                    // null, replaces an earlier scroll context.
                    scrollContext = scrollContextAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing.
        if (!connections1Set && connections == null) {
            missingProperties = JsonErrors.missingProperty("connections", "connections", reader, missingProperties)
        }

        if (missingProperties.isEmpty()) {
            return InternationalConnectionsDto(
                    connections = connections!!,
                    scrollContext = scrollContext,
            )
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: InternationalConnectionsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("connections")
        connectionsAdapter.toJson(writer, value.connections)
        writer.name("scrollContext")
        scrollContextAdapter.toJson(writer, value.scrollContext)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalConnectionsDto)"
    }
}
