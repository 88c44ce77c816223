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
 * Reads and writes ParkingOccupancyDataDto. Both value and label are required; any problem is
 * logged and read returns null instead of throwing.
 */
class ParkingOccupancyDataDtoJsonAdapter(
  moshi: JsonAdapter3
) : JsonAdapter<ParkingOccupancyDataDto>() {
  /**
   * selectName returns the index in this list, so 0 is value and 1 is label; reordering these
   * names breaks the when below.
   */
  private val options: Scheduler3 = Scheduler3.of(
      "value",
      "label")

  /**
   * Uses the primitive float type; the last argument only names the property.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun read(reader: JsonReader): ParkingOccupancyDataDto? {
    var value__ErrorField = false
    var label__ErrorField = false
    var value_: Float? = null
    var label: String? = null
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // VALUE_
          val value_Result = floatAdapter.read(reader)
                // A JSON null is recorded here, and the flag keeps the "missing" check below from
                // adding a second error for the same key.
                if (value_Result == null) {
                    value__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("value_", "value", reader, validationResult)
                } else {
                  value_ = value_Result
                }
        }
        1 -> {
          // LABEL
          val labelResult = stringAdapter.read(reader)
                if (labelResult == null) {
                    label__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("label", "label", reader, validationResult)
                } else {
                  label = labelResult
                }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a key that never appeared reaches this error.
    if (!value__ErrorField && value_ == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("value_", "value", reader, validationResult)
    }
    if (!label__ErrorField && label == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("label", "label", reader, validationResult)
    }

    // Errors from every field are gathered first, so one newline-joined log entry lists all of
    // them.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      Logger4.reportErrors(errorMessage)
      return null
    } else {
      // The !! cannot throw here: an empty error set means both fields were assigned.
      val result = ParkingOccupancyDataDto(
          value = value_!!,
          label = label!!
      )
      return result
    }
  }

  override fun write(writer: JsonWriter, value: ParkingOccupancyDataDto?) {
    if (value == null) {
      // The return keeps the rest from dereferencing a null value.
      ServiceCallDispatcher.throwNullValue()
      return
    }
    writer.beginObject()
    writer.name("value")
    floatAdapter.write(writer, value.value)
    writer.name("label")
    stringAdapter.write(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ParkingOccupancyDataDto)"
}
