/*
 * Converts ParkingOccupancyDataDto to and from a JSON object holding a numeric "value" and a
 * string "label". fromJson reads keys in any order, skips unknown ones, and records each required
 * key that is null or absent. Only after the object is closed does it either throw one
 * JsonDataException carrying every message or build the DTO. toJson writes both keys back in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ParkingOccupancyDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingOccupancyDataDto>() {
  /**
   * selectName returns 0 for "value" and 1 for "label", matching the when branches in fromJson; -1
   * stands for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "value",
      "label")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): ParkingOccupancyDataDto? {
    // Set when a key is present as JSON null, so the checks after endObject do not also report
    // that field as missing.
    var value__ErrorField = false
    var label__ErrorField = false
    var value_: Float? = null
    var label: String? = null
    // Messages are collected rather than thrown at once, so a payload with both keys wrong yields
    // one exception naming both.
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // VALUE_
          val value_Result = floatAdapter.fromJson(reader)
                if (value_Result == null) {
                    value__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("value_", "value", reader, validationResult)
                } else {
                  value_ = value_Result
                }
        }
        1 -> {
          // LABEL
          val labelResult = stringAdapter.fromJson(reader)
                if (labelResult == null) {
                    label__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("label", "label", reader, validationResult)
                } else {
                  label = labelResult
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
    // Example: {"label":"x"} leaves value_ null and unflagged, so value is reported as a missing
    // property.
    if (!value__ErrorField && value_ == null) {
      validationResult =
          JsonErrors.missingProperty("value_", "value", reader, validationResult)
    }
    if (!label__ErrorField && label == null) {
      validationResult =
          JsonErrors.missingProperty("label", "label", reader, validationResult)
    }

    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      throw JsonDataException(errorMessage)
      return null
    } else {
      // The !! assertions rely on every null required field having left a message in
      // validationResult.
      val result = ParkingOccupancyDataDto(
          value = value_!!,
          label = label!!
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value: ParkingOccupancyDataDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("value")
    floatAdapter.toJson(writer, value.value)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ParkingOccupancyDataDto)"
}
