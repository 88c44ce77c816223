/*
 * Converts ParkingOccupancyDto to and from JSON with the keys "title", "data" and "isToday".
 * fromJson hands each value to a delegate adapter chosen by key index, and the list delegate reads
 * every element as a ParkingOccupancyDataDto. All validation waits until the object is closed:
 * null or missing required keys are gathered into one JsonDataException, and otherwise the DTO is
 * built. toJson emits the three keys in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ParkingOccupancyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingOccupancyDto>() {
  /**
   * Positions 0, 1 and 2 are the indices selectName returns and the when branches in fromJson
   * expect; reordering one side without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "data",
      "isToday")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Delegate for List<ParkingOccupancyDataDto>; each element is read by whatever adapter moshi
   * supplies for that element type.
   */
  private val listAdapter: JsonAdapter<List<ParkingOccupancyDataDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ParkingOccupancyDataDto::class.java), emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isToday")

  override fun fromJson(reader: JsonReader): ParkingOccupancyDto? {
    // Each flag records a key that appeared with a null value, so the checks after endObject do
    // not also report that field as missing.
    var title__ErrorField = false
    var data__ErrorField = false
    var isToday__ErrorField = false
    var title: String? = null
    var `data`: List<ParkingOccupancyDataDto>? = null
    var isToday: Boolean? = null
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value, but an earlier
    // null keeps its flag and its message.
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
          // DATA_
          val dataResult = listAdapter.fromJson(reader)
                if (dataResult == null) {
                    data__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("data_", "data", reader, validationResult)
                } else {
                  `data` = dataResult
                }
        }
        2 -> {
          // IS_TODAY
          val isTodayResult = booleanAdapter.fromJson(reader)
                if (isTodayResult == null) {
                    isToday__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("isToday", "isToday", reader, validationResult)
                } else {
                  isToday = isTodayResult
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
    if (!title__ErrorField && title == null) {
      validationResult =
          JsonErrors.missingProperty("title", "title", reader, validationResult)
    }
    if (!data__ErrorField && `data` == null) {
      validationResult =
          JsonErrors.missingProperty("data_", "data", reader, validationResult)
    }
    // Example: {"title":"t","data":[]} arrives here with isToday null and unflagged, so isToday is
    // reported as missing and the method throws.
    if (!isToday__ErrorField && isToday == null) {
      validationResult =
          JsonErrors.missingProperty("isToday", "isToday", reader, validationResult)
    }

    // All messages are joined with newlines into a single exception, so the DTO is never built
    // from partial data.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      throw JsonDataException(errorMessage)
      return null
    } else {
      val result = ParkingOccupancyDto(
          title = title!!,
          data = `data`!!,
          isToday = isToday!!
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value: ParkingOccupancyDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("data")
    listAdapter.toJson(writer, value.data)
    writer.name("isToday")
    booleanAdapter.toJson(writer, value.isToday)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ParkingOccupancyDto)"
}
