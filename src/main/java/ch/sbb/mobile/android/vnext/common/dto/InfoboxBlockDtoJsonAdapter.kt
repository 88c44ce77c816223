/*
 * Converts InfoboxBlockDto to and from JSON with the optional keys "message" and "positions", each
 * read and written through an adapter taken from Moshi at construction. Both properties accept
 * null, so fromJson records no property errors. It skips unknown keys and leaves absent keys as
 * null. toJson writes both names in a fixed order and refuses a null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

public class InfoboxBlockDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxBlockDto>() {
  /**
   * Index 0 selects "message" and 1 selects "positions" in the when below; reordering these names
   * changes which branch runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "positions")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val positionsAdapter: JsonAdapter<List<InfoboxTripDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoboxTripDto::class.java),
      emptySet(), "positions")

  public override fun fromJson(reader: JsonReader): InfoboxBlockDto {
    val errors: Set<String?> = emptySet()
    var messageValue: String? = null
    var positionsValue: List<InfoboxTripDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> messageValue = messageAdapter.fromJson(reader)
        1 -> positionsValue = positionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InfoboxBlockDto(
        message = messageValue,
        positions = positionsValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoboxBlockDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("positions")
    positionsAdapter.toJson(writer, value_.positions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InfoboxBlockDto").append(')') }
}
