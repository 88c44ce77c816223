/*
 * Converts InfoboxGroupMessageDto to and from a JSON object with one required message string.
 * Reading skips unknown names and reports a null or absent message through JsonErrors. It then
 * throws a single JsonDataException built from the collected entries joined by newlines. Writing
 * emits only the message field.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class InfoboxGroupMessageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxGroupMessageDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): InfoboxGroupMessageDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var messageMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = messageAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("message", "message", reader, jsonDataInvalidFields)
            // Keeps a message that is present but null from also being reported as missing after
            // the loop.
            messageMissing = true
          }
          else {
            message = responseContent
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("message", "message", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      // All problems are raised together only after endObject, so the reader has consumed the
      // whole object first.
      throw JsonDataException("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    return InfoboxGroupMessageDto(message = message!!)
  }

  public override fun toJson(writer: JsonWriter, responseContent: InfoboxGroupMessageDto?) {
    // A null DTO is rejected on write; callers that need null output must wrap the adapter with
    // nullSafe().
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, responseContent.message)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupMessageDto)"""
}
