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
 * Reads and writes InfoboxGroupMessageDto, whose single message field is required.
 */
public class InfoboxGroupMessageDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<InfoboxGroupMessageDto>() {
  public val options: Scheduler3 = Scheduler3.of("message")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun read(reader: JsonReader): InfoboxGroupMessageDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var messageMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = messageAdapter.read(reader)
          // An explicit null counts as invalid. The flag keeps the absence check below from
          // recording it again.
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("message", "message", reader, jsonDataInvalidFields)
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
    // Reached only when the message key never appeared.
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("message", "message", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      Logger4.throwError("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // Extra keys are skipped, so {"message":"x","other":1} gives message "x".
    return InfoboxGroupMessageDto(message = message!!)
  }

  /**
   * A null DTO is rejected before any output.
   */
  public override fun write(writer: JsonWriter, responseContent: InfoboxGroupMessageDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.write(writer, responseContent.message)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupMessageDto)"""
}
