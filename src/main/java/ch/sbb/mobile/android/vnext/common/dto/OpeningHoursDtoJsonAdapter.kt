/*
 * Reads and writes OpeningHoursDto as a JSON object with the required string keys day and time,
 * using one string adapter from Moshi for both. Reading records values and nulls while walking the
 * object, then reports absent keys after it closes. It throws one JsonDataException with all
 * messages joined by newlines. Writing rejects a null value and emits day, then time.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpeningHoursDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningHoursDto>() {
  /**
   * Index 0 selects day and index 1 selects time in fromJson; any other key returns -1 and is
   * skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  override fun toString(): String = "GeneratedJsonAdapter(OpeningHoursDto)"

  override fun fromJson(reader: JsonReader): OpeningHoursDto {
    var day: String? = null
    var time: String? = null
    var errors = emptySet<String?>()
    reader.beginObject()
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
          val _result = stringAdapter.fromJson(reader)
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
    // Example: the input {"time":null} adds an unexpected-null message for time and, since day
    // never appeared, a missing-property message for day.
    if (day == null && !dayUnexpectedNull) {
      errors += Util.missingProperty("day", "day", reader).message
    }
    if (time == null && !timeUnexpectedNull) {
      errors += Util.missingProperty("time", "time", reader).message
    }
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      OpeningHoursDto(
          day = day!!,
          time = time!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OpeningHoursDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value.day)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
