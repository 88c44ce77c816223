package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Moshi
import com.cyletec.TypeTokenFactory
import java.lang.reflect.Type

/**
 * Only connections is required. scrollContext is read and written as given, null included.
 */
class InternationalConnectionsDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<InternationalConnectionsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("connections", "scrollContext")

    /**
     * A parameterized List<InternationalConnectionDto> type gives Moshi the element type, so each
     * element goes through its own adapter.
     */
    private val connectionsType: Type =
            TypeTokenFactory.newParameterizedType(List::class.java, InternationalConnectionDto::class.java)
    private val connectionsAdapter: JsonAdapter<List<InternationalConnectionDto>> =
            moshi.adapter(connectionsType, emptySet(), "connections")

    private val scrollContextAdapter: JsonAdapter<InternationalScrollContextResponseDto> =
            moshi.adapter(InternationalScrollContextResponseDto::class.java, emptySet(), "scrollContext")

    override fun fromJson(reader: JsonReader): InternationalConnectionsDto {
        var connections: List<InternationalConnectionDto>? = null
        var scrollContext: InternationalScrollContextResponseDto? = null
        var connections1Set = false
        var missingProperties = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list is recorded as an error, but an empty list [] is
                    // accepted.
                    connections = connectionsAdapter.fromJson(reader) ?: run {
                        missingProperties = BundleUtils.errorSetWithMessage("connections", "connections", reader, missingProperties)
                        connections1Set = true
                        continue
                    }
                }
                1 -> {
                    // There is no null check, so an absent and a null scrollContext both end up as
                    // null.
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
            missingProperties = BundleUtils.errorSetFromMessage("connections", "connections", reader, missingProperties)
        }

        if (missingProperties.isEmpty()) {
            return InternationalConnectionsDto(
                    connections = connections!!,
                    scrollContext = scrollContext,
            )
        } else {
            // This never returns. The joined messages name every null or absent required property.
            ArgumentChecker.throwRequired(missingProperties.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: InternationalConnectionsDto?) {
        if (value == null) {
            // This never returns, so value is smart-cast to non-null below.
            Logger4.throwNullValue()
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
