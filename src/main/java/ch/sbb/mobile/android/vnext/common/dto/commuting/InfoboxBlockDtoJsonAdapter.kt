package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TypeTokenFactory

/**
 * Both fields are optional. An absent key or an explicit null leaves the field null, and nothing
 * is recorded as invalid.
 */
public class InfoboxBlockDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<InfoboxBlockDto>() {
  public val options: Scheduler3 = Scheduler3.of("message", "positions")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val positionsAdapter: JsonAdapter<List<InfoboxTripDto>?> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(kotlin.collections.List::class.java, InfoboxTripDto::class.java), emptySet(), "positions")

  public override fun read(reader: JsonReader): InfoboxBlockDto? {
    var message: String? = null
    var positions: List<InfoboxTripDto>? = null
    reader.beginObject()
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.read(reader)
        // If a key repeats, the last value read wins.
        1 -> positions = positionsAdapter.read(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the reader would take it as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoboxBlockDto(message = message, positions = positions)
  }

  /**
   * A null DTO is rejected before beginObject, so no partial object is written.
   */
  public override fun write(writer: JsonWriter, responseContent: InfoboxBlockDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.write(writer, responseContent.message)
    writer.name("positions")
    positionsAdapter.write(writer, responseContent.positions)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxBlockDto)"""
}
