package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2

/**
 * Both fields are required strings. Each is checked separately, so one read can report both as
 * invalid.
 */
public class InfoboxGroupWarningDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<InfoboxGroupWarningDto>() {
  public val options: Scheduler3 = Scheduler3.of("message", "messageAccessibility")

  /**
   * One String adapter serves both message and messageAccessibility, for reading and writing.
   */
  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun read(reader: JsonReader): InfoboxGroupWarningDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var messageAccessibility: String? = null
    var messageMissing: Boolean = false
    var messageAccessibilityMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = messageAdapter.read(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("message", "message", reader, jsonDataInvalidFields)
            messageMissing = true
          }
          else {
            message = responseContent
          }
        }
        // Same rules as message, with its own flag, so this field's null is recorded once.
        1 -> {
          val responseContent = messageAdapter.read(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("messageAccessibility", "messageAccessibility", reader, jsonDataInvalidFields)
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
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("message", "message", reader, jsonDataInvalidFields)
    }
    // An explicit null already set the flag, so only a key that never appeared is recorded here.
    if (!messageAccessibilityMissing && messageAccessibility == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("messageAccessibility", "messageAccessibility", reader, jsonDataInvalidFields)
    }
    // With both keys absent, two entries are reported, joined by a newline.
    if (!jsonDataInvalidFields.isEmpty()) {
      Logger4.throwError("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // Both !! assume the check above stopped on any missing field.
    return InfoboxGroupWarningDto(message = message!!, messageAccessibility = messageAccessibility!!)
  }

  public override fun write(writer: JsonWriter, responseContent: InfoboxGroupWarningDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.write(writer, responseContent.message)
    writer.name("messageAccessibility")
    messageAdapter.write(writer, responseContent.messageAccessibility)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupWarningDto)"""
}
