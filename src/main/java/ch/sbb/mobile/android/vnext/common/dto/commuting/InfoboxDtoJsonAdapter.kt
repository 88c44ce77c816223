package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2

public class InfoboxDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<InfoboxDto>() {
  /**
   * The when indices below follow this order: message 0, icon 1, hasDetails 2.
   */
  public val options: Scheduler3 = Scheduler3.of("message", "icon", "hasDetails")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val iconAdapter: JsonAdapter<InfoboxIcon?> = moshi.adapter(InfoboxIcon::class.java, emptySet(), "icon")

  /**
   * This is a primitive boolean adapter. javaPrimitiveType is non-null for Boolean.
   */
  private val hasDetailsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasDetails")

  public override fun read(reader: JsonReader): InfoboxDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var icon: InfoboxIcon? = null
    // An absent hasDetails is never recorded and keeps this default of false. Only an explicit
    // null is recorded.
    var hasDetails: Boolean = false
    var messageMissing: Boolean = false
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
        // icon is optional, so a null is accepted without any record.
        1 -> icon = iconAdapter.read(reader)
        2 -> {
          val responseContent = hasDetailsAdapter.read(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("hasDetails", "hasDetails", reader, jsonDataInvalidFields)
          }
          else {
            hasDetails = responseContent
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
    // message must be present. An explicit null was already recorded and flagged above, so it is
    // not recorded twice.
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("message", "message", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      Logger4.throwError("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // The !! relies on the check above having stopped on a missing message. Otherwise it throws
    // NullPointerException.
    return InfoboxDto(message = message!!, icon = icon, hasDetails = hasDetails)
  }

  public override fun write(writer: JsonWriter, responseContent: InfoboxDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.write(writer, responseContent.message)
    writer.name("icon")
    iconAdapter.write(writer, responseContent.icon)
    writer.name("hasDetails")
    hasDetailsAdapter.write(writer, responseContent.hasDetails)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxDto)"""
}
