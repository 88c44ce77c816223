/*
 * Converts InfoboxGroupWarningDto to and from a JSON object with two required strings, message and
 * messageAccessibility. One String adapter reads and writes both fields. Each field has its own
 * missing flag, so reading can report a null or absent value for either or both. All entries are
 * thrown together as one JsonDataException after the object is consumed.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class InfoboxGroupWarningDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxGroupWarningDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("message", "messageAccessibility")

  /**
   * Shared by both fields, since both are plain strings.
   */
  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): InfoboxGroupWarningDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var messageAccessibility: String? = null
    var messageMissing: Boolean = false
    var messageAccessibilityMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = messageAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("message", "message", reader, jsonDataInvalidFields)
            messageMissing = true
          }
          else {
            message = responseContent
          }
        }
        // Index 1 is messageAccessibility, the second name in options; a null here is reported
        // under its own name.
        1 -> {
          val responseContent = messageAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("messageAccessibility", "messageAccessibility", reader, jsonDataInvalidFields)
            messageAccessibilityMissing = true
          }
          else {
            messageAccessibility = responseContent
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
    // Both checks run. {} yields two missing-property entries joined by a newline in one exception
    // message, while {"message":"a","messageAccessibility":null} yields only the null entry.
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("message", "message", reader, jsonDataInvalidFields)
    }
    if (!messageAccessibilityMissing && messageAccessibility == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("messageAccessibility", "messageAccessibility", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      throw JsonDataException("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // Both !! hold because any null left at this point produced an entry and threw above.
    return InfoboxGroupWarningDto(message = message!!, messageAccessibility = messageAccessibility!!)
  }

  public override fun toJson(writer: JsonWriter, responseContent: InfoboxGroupWarningDto?) {
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, responseContent.message)
    writer.name("messageAccessibility")
    messageAdapter.toJson(writer, responseContent.messageAccessibility)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupWarningDto)"""
}
