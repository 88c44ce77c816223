/*
 * Converts JSON objects with the keys id, metadata, source and source-layer into
 * RokasStyleLayerDto, and writes them back in that key order. Three delegate adapters are fetched
 * from the Moshi instance once, at construction, and reused on every call. The String adapter for
 * source also serves source-layer. Problems with the required id are gathered into an error set
 * rather than failing at once. After the whole object has been consumed, a non-empty set becomes a
 * single JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class RokasStyleLayerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RokasStyleLayerDto>() {

    /**
     * The index in this list is what selectName returns, so the when branches 0 to 3 depend on
     * this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "metadata", "source", "source-layer")

    private val idAdapter: JsonAdapter<String>

    private val metadataAdapter: JsonAdapter<RokasStyleLayerMetadataDto>

    private val sourceAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()
        this.idAdapter = moshi.adapter(String::class.java, emptySet, "id")
        this.metadataAdapter = moshi.adapter(RokasStyleLayerMetadataDto::class.java, emptySet, "metadata")
        this.sourceAdapter = moshi.adapter(String::class.java, emptySet, "source")
    }

    override fun fromJson(reader: JsonReader): RokasStyleLayerDto? {
        reader.beginObject()
        var id: String? = null
        var idSet = false
        var metadata: RokasStyleLayerMetadataDto? = null
        var source: String? = null
        var sourceLayer: String? = null
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the loop continues; otherwise the reader would stall
                    // on the unknown key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for id sets idSet, so the missing check after the loop
                    // stays quiet and the key is reported only once, as an unexpected null.
                    id = this.idAdapter.fromJson(reader) ?: run {
                        idSet = true
                        errorSet = JsonErrors.unexpectedNull("id", "id", reader, errorSet)
                        id
                    }
                }

                1 -> metadata = this.metadataAdapter.fromJson(reader)
                2 -> source = this.sourceAdapter.fromJson(reader)
                3 -> sourceLayer = this.sourceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // True only when the key never appeared. For {} this gives id null and idSet false, so
        // missingProperty is recorded; for {"id":null} idSet was already raised while reading.
        val isIdMissing = !idSet && id == null
        if (isIdMissing) {
            errorSet = JsonErrors.missingProperty("id", "id", reader, errorSet)
        }
        return when {
            // The id!! relies on an empty error set meaning that id was read as a non-null string.
            errorSet.size == 0 -> RokasStyleLayerDto(id!!, metadata, source, sourceLayer)
            else -> {
                throw JsonDataException(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RokasStyleLayerDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("metadata")
        this.metadataAdapter.toJson(writer, value.metadata)
        writer.name("source")
        this.sourceAdapter.toJson(writer, value.source)
        writer.name("source-layer")
        this.sourceAdapter.toJson(writer, value.sourceLayer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RokasStyleLayerDto)"
    }
}
