/*
 * Converts RokasStyleDto to and from JSON with Moshi, reading and writing its single layers array
 * through a list adapter for RokasStyleLayerDto elements. The layers key is required: a null or
 * missing value ends in a JsonDataException, while an empty array is accepted.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RokasStyleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RokasStyleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layers")

  /**
   * Types.newParameterizedType lets Moshi resolve List<RokasStyleLayerDto>, so each element goes
   * through that type's own adapter.
   */
  private val layersAdapter: JsonAdapter<List<RokasStyleLayerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RokasStyleLayerDto::class.java),
      emptySet(), "layers")

  override fun fromJson(reader: JsonReader): RokasStyleDto? {
    var result_layers: List<RokasStyleLayerDto>? = null
    // Marks an explicit null so it is not also reported as missing after the loop.
    var error_layers: Boolean = false
    var error_ = emptySet<String>()
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp_layers = layersAdapter.fromJson(reader)
          if (tmp_layers != null) {
            result_layers = tmp_layers
          } else {
            error_layers = true
            error_ = JsonErrors.unexpectedNull("layers", "layers", reader, error_)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reached only when no layers key appeared at all, for example in {}.
    if (result_layers == null && !error_layers) {
      error_ = JsonErrors.missingProperty("layers", "layers", reader, error_)
    }
    return if (error_.isEmpty()) {
      RokasStyleDto(
          layers = result_layers!!,
      )
    } else {
      throw JsonDataException(error_.joinToString(separator = "\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: RokasStyleDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("layers")
    layersAdapter.toJson(writer, value.layers)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for GeneratedJsonAdapter(, 13 for RokasStyleDto and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RokasStyleDto").append(')') }
}
