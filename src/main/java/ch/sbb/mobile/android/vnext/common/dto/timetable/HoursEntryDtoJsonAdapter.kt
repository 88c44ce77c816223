/*
 * Reads and writes an HoursEntryDto as a JSON object whose day string and list of time strings are
 * both required. Each key's value goes through its own adapter, and unknown keys are skipped.
 * After the object closes, every key that was absent or null is reported together in one
 * JsonDataException, so one bad entry fails the whole parse.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HoursEntryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoursEntryDto>() {
  /**
   * day maps to branch 0 and time to branch 1 by their position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val dayAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "day")

  private val timeAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "time")

  override fun fromJson(reader: JsonReader): HoursEntryDto? {
    reader.beginObject()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var day: String? = null
    var time: List<String>? = null
    var day_index_isDefined = false
    var time_index_isDefined = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmp = dayAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("day", "day", reader, __errors)
            day_index_isDefined = true
          } else {
            day = _tmp
          }
        }
        // An empty time list is accepted; only a null or absent list is an error.
        1 -> {
          val _tmp = timeAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("time", "time", reader, __errors)
            time_index_isDefined = true
          } else {
            time = _tmp
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"time": []} with no day leaves day null and its flag false, so only a
    // missing-property error for day is added, and the parse then fails.
    if (!day_index_isDefined && day == null) {
      __errors = JsonErrors.missingProperty("day", "day", reader, __errors)
    }
    if (!time_index_isDefined && time == null) {
      __errors = JsonErrors.missingProperty("time", "time", reader, __errors)
    }
    if (__errors.isEmpty()) {
      return HoursEntryDto(
          day = day!!,
          time = time!!
      )
    } else {
      throw JsonDataException(__errors.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter, value: HoursEntryDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("day")
    dayAdapter.toJson(writer, value.day)
    writer.name("time")
    timeAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(HoursEntryDto)"; 38 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoursEntryDto").append(')') }
}
