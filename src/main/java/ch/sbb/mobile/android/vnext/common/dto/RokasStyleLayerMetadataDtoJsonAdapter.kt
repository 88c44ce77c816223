/*
 * Reads and writes RokasStyleLayerMetadataDto as a JSON object with a single optional key,
 * general.filter, using one String adapter obtained from Moshi at construction. Unlike the
 * neighbouring adapters it keeps no error set: a missing or null general.filter simply leaves the
 * property null, and fromJson never reports errors of its own.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class RokasStyleLayerMetadataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RokasStyleLayerMetadataDto>() {

    /**
     * The dot is part of the literal key name, so the key is matched as one whole name and not as
     * a nested path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("general.filter")

    private val generalFilterAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()
        this.generalFilterAdapter = moshi.adapter(String::class.java, emptySet, "generalFilter")
    }

    override fun fromJson(reader: JsonReader): RokasStyleLayerMetadataDto {
        reader.beginObject()
        var generalFilter: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> generalFilter = this.generalFilterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Unknown keys were skipped in the loop, so an input such as {"x":1} yields a metadata
        // object whose generalFilter is null.
        return RokasStyleLayerMetadataDto(generalFilter = generalFilter)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RokasStyleLayerMetadataDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("general.filter")
        this.generalFilterAdapter.toJson(writer, value.generalFilter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RokasStyleLayerMetadataDto)"
    }
}
