package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2

/**
 * title and value are both required. Errors are collected, logged together, and read returns null.
 */
class PoiAttributeDtoJsonAdapter(
  moshi: JsonAdapter3
) : JsonAdapter<PoiAttributeDto>() {
  /**
   * Index 0 is title, 1 is value, matching the when branches.
   */
  private val options: Scheduler3 = Scheduler3.of(
      "title",
      "value")

  /**
   * This one adapter reads and writes both title and value; "title" only names it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun read(reader: JsonReader): PoiAttributeDto? {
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
          val titleResult = stringAdapter.read(reader)
                // A JSON null is recorded here, and the flag keeps the absent-key check from
                // repeating it.
                if (titleResult == null) {
                    title__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("title", "title", reader, validationResult)
                } else {
                  title = titleResult
                }
        }
        1 -> {
          // VALUE_
          val value_Result = stringAdapter.read(reader)
                if (value_Result == null) {
                    value_ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("value_", "value", reader, validationResult)
                } else {
                  value_ = value_Result
                }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!title__ErrorField && title == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("title", "title", reader, validationResult)
    }
    // Only a key that never appeared reaches this error.
    if (!value_ErrorField && value_ == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("value_", "value", reader, validationResult)
    }

    // All errors go out as one newline-joined log entry, then null is returned.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      Logger4.reportErrors(errorMessage)
      return null
    } else {
      // The !! cannot throw: no errors means both strings were set.
      val result = PoiAttributeDto(
          title = title!!,
          value = value_!!
      )
      return result
    }
  }

  override fun write(writer: JsonWriter, value: PoiAttributeDto?) {
    if (value == null) {
      ServiceCallDispatcher.throwNullValue()
      // The return keeps the rest from dereferencing a null value.
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.write(writer, value.title)
    writer.name("value")
    stringAdapter.write(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiAttributeDto)"
}
