/*
 * Maps CustomerStateDto to and from JSON, where result is required and offboardingStatus may be
 * null or absent. Both values go through adapters that the supplied Moshi resolves for their enum
 * types. Only result takes part in the null and missing checks, so a failed read names at most
 * that one field.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomerStateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerStateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "offboardingStatus")

  private val resultAdapter: JsonAdapter<CustomerStateResult> = moshi.adapter(CustomerStateResult::class.java,
      emptySet(), "result")

  private val offboardingStatusAdapter: JsonAdapter<MyRideOffboardingStatus> = moshi.adapter(MyRideOffboardingStatus::class.java,
      emptySet(), "offboardingStatus")

  override fun fromJson(reader: JsonReader): CustomerStateDto? {
    reader.beginObject()
    var result: CustomerStateResult? = null
    var offboardingStatus: MyRideOffboardingStatus? = null
    var missingProperty: Set<String> = emptySet()
    // There is no flag for offboardingStatus because it is nullable and never reported.
    var resultFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          val value = resultAdapter.fromJson(reader)
          if (value == null) {
            // A JSON null for result is recorded here. The flag keeps the check after endObject
            // from adding a second entry.
            missingProperty = JsonErrors.unexpectedNull("result", "result", reader, missingProperty)
            resultFlag = true
          } else {
            result = value
          }
          continue
        }
        // Assigned straight from the adapter, so an explicit null and an absent key both leave
        // offboardingStatus null.
        1 -> offboardingStatus = offboardingStatusAdapter.fromJson(reader)
        else -> {

        }
      }
      
    }
    reader.endObject()
    if (!resultFlag && result == null) {
      missingProperty = JsonErrors.missingProperty("result", "result", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    // result!! holds because an empty error set means result was assigned.
    return CustomerStateDto(
        result = result!!,
        offboardingStatus = offboardingStatus
        )
  }

  override fun toJson(writer: JsonWriter, value: CustomerStateDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("offboardingStatus")
    // The key is always written, and a null status is passed to the adapter as is.
    offboardingStatusAdapter.toJson(writer, value.offboardingStatus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomerStateDto)"
}
