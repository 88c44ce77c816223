/*
 * Reads and writes ExistingTicketDto as a JSON object with a required displayTitle string and an
 * optional displayDetail string. Each key has its own String adapter from Moshi, though both
 * request the same type. Reading skips unknown keys and throws a JsonDataException only for a null
 * or absent displayTitle. Writing emits both keys, including the detail key when its value is
 * null.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExistingTicketDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExistingTicketDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayTitle",
      "displayDetail")

  private val displayTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayTitle")

  private val displayDetailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayDetail")

  override fun fromJson(reader: JsonReader): ExistingTicketDto? {
    reader.beginObject()
    var displayTitle: String? = null
    var displayDetail: String? = null
    var missingProperty: Set<String> = emptySet()
    // Only the title needs a flag, since a null or missing detail is accepted.
    var displayTitleFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          val value = displayTitleAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("displayTitle", "displayTitle", reader, missingProperty)
            displayTitleFlag = true
          } else {
            displayTitle = value
          }
          continue
        }
        // There is no null check here: a JSON null or a missing key both leave displayDetail null.
        1 -> displayDetail = displayDetailAdapter.fromJson(reader)
        else -> {

        }
      }
      
    }
    reader.endObject()
    // Example: {"displayDetail":"x"} reaches this check with the flag false and the title null, so
    // a missing entry is added and the read throws.
    if (!displayTitleFlag && displayTitle == null) {
      missingProperty = JsonErrors.missingProperty("displayTitle", "displayTitle", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    // An empty error set means displayTitle was assigned, so this !! cannot fail.
    return ExistingTicketDto(
        displayTitle = displayTitle!!,
        displayDetail = displayDetail
        )
  }

  override fun toJson(writer: JsonWriter, value: ExistingTicketDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("displayTitle")
    displayTitleAdapter.toJson(writer, value.displayTitle)
    writer.name("displayDetail")
    displayDetailAdapter.toJson(writer, value.displayDetail)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExistingTicketDto)"
}
