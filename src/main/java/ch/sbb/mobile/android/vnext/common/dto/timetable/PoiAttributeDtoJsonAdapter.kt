/*
 * Converts PoiAttributeDto to and from a JSON object with the string keys "title" and "value".
 * fromJson reads both through one shared String adapter and skips unknown keys. It gathers every
 * null or missing key into a single JsonDataException, which it throws after the object closes.
 * The DTO is built only when nothing was recorded. toJson writes title and then value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PoiAttributeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiAttributeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "value")

  /**
   * The same instance reads and writes both title and value, even though it was requested with the
   * name "title".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): PoiAttributeDto? {
    // Set when a key carries JSON null, so the checks after endObject report that field once, as
    // an unexpected null, and not also as missing.
    var title__ErrorField = false
    var value_ErrorField = false
    var title: String? = null
    var value_: String? = null
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // TITLE
          val titleResult = stringAdapter.fromJson(reader)
                if (titleResult == null) {
                    title__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("title", "title", reader, validationResult)
                } else {
                  title = titleResult
                }
        }
        1 -> {
          // VALUE_
          val value_Result = stringAdapter.fromJson(reader)
                if (value_Result == null) {
                    value_ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("value_", "value", reader, validationResult)
                } else {
                  value_ = value_Result
                }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key, so
          // extra fields in the payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!title__ErrorField && title == null) {
      validationResult =
          JsonErrors.missingProperty("title", "title", reader, validationResult)
    }
    // Example: {"title":"a","value":null} sets value_ErrorField, so this check is skipped and
    // value is reported only once.
    if (!value_ErrorField && value_ == null) {
      validationResult =
          JsonErrors.missingProperty("value_", "value", reader, validationResult)
    }

    // Any message aborts with one newline-joined exception. The !! below rely on every null field
    // having left a message.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      throw JsonDataException(errorMessage)
      return null
    } else {
      val result = PoiAttributeDto(
          title = title!!,
          value = value_!!
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value: PoiAttributeDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiAttributeDto)"
}
