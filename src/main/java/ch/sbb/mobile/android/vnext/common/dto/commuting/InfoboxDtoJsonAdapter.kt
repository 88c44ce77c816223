/*
 * Converts InfoboxDto to and from a JSON object with a required message, an optional icon and a
 * hasDetails flag. Reading matches each name against options, checks message for null and absence,
 * and collects problems in a set. It throws one JsonDataException after the object closes. Writing
 * emits all three names in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class InfoboxDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("message", "icon", "hasDetails")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val iconAdapter: JsonAdapter<InfoboxIcon?> = moshi.adapter(InfoboxIcon::class.java, emptySet(), "icon")

  /**
   * Requests Moshi's adapter for the primitive boolean type.
   */
  private val hasDetailsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasDetails")

  public override fun fromJson(reader: JsonReader): InfoboxDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var message: String? = null
    var icon: InfoboxIcon? = null
    // hasDetails starts false and has no presence check, so an object without hasDetails yields
    // false instead of an error.
    var hasDetails: Boolean = false
    var messageMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = messageAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("message", "message", reader, jsonDataInvalidFields)
            // Marks message as already reported so that the missing-property check after the loop
            // does not add a second entry for it.
            messageMissing = true
          }
          else {
            message = responseContent
          }
        }
        1 -> icon = iconAdapter.fromJson(reader)
        2 -> {
          val responseContent = hasDetailsAdapter.fromJson(reader)
          // A null hasDetails is recorded but leaves the flag at its earlier value; the throw
          // below still rejects the object.
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("hasDetails", "hasDetails", reader, jsonDataInvalidFields)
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
    if (!messageMissing && message == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("message", "message", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      throw JsonDataException("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // message!! cannot fail here, because a null message always leaves an entry in the set and
    // throws above.
    return InfoboxDto(message = message!!, icon = icon, hasDetails = hasDetails)
  }

  public override fun toJson(writer: JsonWriter, responseContent: InfoboxDto?) {
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, responseContent.message)
    writer.name("icon")
    iconAdapter.toJson(writer, responseContent.icon)
    writer.name("hasDetails")
    hasDetailsAdapter.toJson(writer, responseContent.hasDetails)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxDto)"""
}
