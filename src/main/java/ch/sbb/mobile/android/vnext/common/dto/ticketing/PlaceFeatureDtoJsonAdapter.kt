/*
 * Maps PlaceFeatureDto to and from a JSON object with the keys type and label. Both properties are
 * optional, so fromJson never raises a missing-property error. It keeps whatever the nested
 * adapters return, skips unknown keys, and builds the result directly from what was read.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaceFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceFeatureDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label")

    private val typeAdapter: JsonAdapter<PlaceFeature?> = moshi.adapter(PlaceFeature::class.java,
        emptySet(), "type")

    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    public override fun fromJson(reader: JsonReader): PlaceFeatureDto {
        reader.beginObject()
        var type: PlaceFeature? = null
        var label: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name and value; a repeated known key keeps its
            // last value.
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                }
                1 -> {
                    label = this.labelAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields PlaceFeatureDto(null, null).
        return PlaceFeatureDto(type, label)
    }

    public override fun toJson(writer: JsonWriter, value: PlaceFeatureDto?) {
        // Both names are always written, with null fields passed on to the nested adapters.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("label")
        this.labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    public override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceFeatureDto)"
    }
}
