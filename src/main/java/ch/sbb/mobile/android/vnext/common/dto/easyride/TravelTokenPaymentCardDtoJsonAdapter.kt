/*
 * Reads and writes a TravelTokenPaymentCardDto as a JSON object with two keys, paymentCardId and
 * paymentMethodType, and both must be present and non-null. Unknown keys are skipped. Each null or
 * missing key adds an entry to one error set, and a non-empty set ends in a JsonDataException
 * instead of a DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TravelTokenPaymentCardDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TravelTokenPaymentCardDto>() {
  /**
   * Index 0 is paymentCardId and index 1 is paymentMethodType, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentCardId", "paymentMethodType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "paymentCardId")

  /**
   * The JSON form of paymentMethodType is decided by whichever adapter Moshi supplies for
   * PaymentMethodType.
   */
  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun fromJson(reader: JsonReader): TravelTokenPaymentCardDto? {
    reader.beginObject()

    // Collected errors for missing or null required properties
    var errors: Set<Throwable> = emptySet()

    // Marks properties that were present but null
    var setPaymentCardId = false
    var setPaymentMethodType = false

    var paymentCardId: String? = null
    var paymentMethodType: PaymentMethodType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentCardId = stringAdapter.fromJson(reader)
          if (paymentCardId == null) {
            errors = JsonErrors.unexpectedNull("paymentCardId", "paymentCardId", reader, errors)
            setPaymentCardId = true
          }
        }
        1 -> {
          paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
          if (paymentMethodType == null) {
            errors = JsonErrors.unexpectedNull("paymentMethodType", "paymentMethodType", reader, errors)
            setPaymentMethodType = true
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

    // Example: {"paymentCardId":null} gives an unexpected-null error for paymentCardId and a
    // missing-property error for paymentMethodType, so both appear in the exception message.
    if (!setPaymentCardId && paymentCardId == null) {
      errors = JsonErrors.missingProperty("paymentCardId", "paymentCardId", reader, errors)
    }
    if (!setPaymentMethodType && paymentMethodType == null) {
      errors = JsonErrors.missingProperty("paymentMethodType", "paymentMethodType", reader, errors)
    }

    // Both !! below are reached only with no errors, which means both values were read as
    // non-null.
    return if (errors.size == 0) {
      TravelTokenPaymentCardDto(
          paymentCardId = paymentCardId!!,
          paymentMethodType = paymentMethodType!!,
      )
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  /**
   * Both DTO properties are non-null, so only the value itself needs a null check; it is rejected
   * with NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value: TravelTokenPaymentCardDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.run {
      beginObject()
      name("paymentCardId")
      stringAdapter.toJson(this, value.paymentCardId)
      name("paymentMethodType")
      paymentMethodTypeAdapter.toJson(this, value.paymentMethodType)
      endObject()
    }
  }

  override fun toString() = "GeneratedJsonAdapter(TravelTokenPaymentCardDto)"
}
