/*
 * Moshi adapter for MyRideImmediateChargeDto, which has a single required paymentCardId string.
 * fromJson rejects a missing or null id with a JsonDataException, and toJson writes the id under
 * the same key.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRideImmediateChargeDtoJsonAdapter(moshi: Moshi):
  JsonAdapter<MyRideImmediateChargeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentCardId")

  private val paymentCardIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentCardId")

  override fun fromJson(reader: JsonReader): MyRideImmediateChargeDto? {
    var paymentCardId: String? = null
    var missingFields: Set<String> = emptySet()

    reader.beginObject()
    // True only after an explicit null id, which is already reported. The check after the loop
    // then does not add a second, missing-key entry.
    var paymentCardIdNonnull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = paymentCardIdAdapter.fromJson(reader)
          if (result != null) {
            paymentCardId = result
          } else {
            missingFields = JsonErrors.unexpectedNull("paymentCardId","paymentCardId",reader,missingFields)
            paymentCardIdNonnull = true
          }
        }
        -1 -> {
          // Other keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a paymentCardId key, such as {}, ends here with the id still null and the
    // flag false, so a missing-property entry is added.
    if (paymentCardId == null && paymentCardIdNonnull.not()) {
      missingFields = JsonErrors.missingProperty("paymentCardId","paymentCardId",reader,missingFields)
    }
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
      return null
    }
    return MyRideImmediateChargeDto(
        paymentCardId = paymentCardId as String,
    )
  }

  /**
   * A null value is refused with an exception rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MyRideImmediateChargeDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("paymentCardId")
    paymentCardIdAdapter.toJson(writer, value.paymentCardId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideImmediateChargeDto)"
}
