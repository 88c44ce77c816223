/*
 * Converts InfoboxBlockDto to and from a JSON object with optional message and positions fields.
 * Reading makes no null or presence checks: an absent or null field simply leaves its constructor
 * argument null, and unknown names are skipped. Writing always emits both names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class InfoboxBlockDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxBlockDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("message", "positions")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val positionsAdapter: JsonAdapter<List<InfoboxTripDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, InfoboxTripDto::class.java), emptySet(), "positions")

  public override fun fromJson(reader: JsonReader): InfoboxBlockDto? {
    var message: String? = null
    var positions: List<InfoboxTripDto>? = null
    reader.beginObject()
    while(reader.hasNext()) { 
      // selectName returns the index of the name in options, or -1 for any other name. A repeated
      // name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        1 -> positions = positionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoboxBlockDto(message = message, positions = positions)
  }

  public override fun toJson(writer: JsonWriter, responseContent: InfoboxBlockDto?) {
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, responseContent.message)
    writer.name("positions")
    positionsAdapter.toJson(writer, responseContent.positions)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxBlockDto)"""
}
