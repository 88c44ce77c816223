/*
 * Reads and writes MultiOpeningHoursDto as a JSON object with the keys day and time. The string
 * and string-list adapters it uses come from the Moshi instance at construction. Reading walks the
 * object once and records each field and any null it meets. Only after the object closes does it
 * report missing keys, so every problem arrives together in one JsonDataException. Writing emits
 * both keys in a fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiOpeningHoursDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiOpeningHoursDto>() {
  /**
   * Key order sets the indices selectName returns: 0 for day, 1 for time and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "time")

  override fun toString(): String = "GeneratedJsonAdapter(MultiOpeningHoursDto)"

  override fun fromJson(reader: JsonReader): MultiOpeningHoursDto {
    var day: String? = null
    var time: List<String>? = null
    // Messages collect in a set, so identical messages appear only once in the final exception
    // text.
    var errors = emptySet<String?>()
    reader.beginObject()
    // These flags stop a key that was present with a null value from also being reported as
    // missing after the loop.
    var dayUnexpectedNull = false
    var timeUnexpectedNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("day", "day", reader).message
            dayUnexpectedNull = true
          } else day = _result
        }
        1 -> {
          val _result = listOfStringAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("time", "time", reader).message
            timeUnexpectedNull = true
          } else time = _result
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (day == null && !dayUnexpectedNull) {
      errors += Util.missingProperty("day", "day", reader).message
    }
    if (time == null && !timeUnexpectedNull) {
      errors += Util.missingProperty("time", "time", reader).message
    }
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      MultiOpeningHoursDto(
          day = day!!,
          time = time!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MultiOpeningHoursDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value.day)
    writer.name("time")
    listOfStringAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
