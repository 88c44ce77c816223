/*
 * Converts InternationalPaymentAuthorizationGuestRequestDto to and from a JSON object with Moshi.
 * It uses one delegate adapter per value type, each built once from the Moshi passed in. fromJson
 * reads names in any order through the options table and keeps each value in a local. Only after
 * the object is closed does it check which of the four required properties never arrived, and any
 * problem recorded in missingProperty makes it throw instead of returning a partial object. toJson
 * writes all four names in a fixed order through the same delegate adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalPaymentAuthorizationGuestRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPaymentAuthorizationGuestRequestDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; adding or moving a name means renumbering those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "purchaseToken",
      "purchaseSessionId",
      "requestValidFromNowTicketWithoutValidityDurationCheck",
      "paymentMethodType")

  /**
   * Shared by both String properties: fromJson and toJson also use it for purchaseSessionId.
   */
  val purchaseTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "purchaseToken")

  /**
   * Obtained for the primitive boolean class, matching the non-null Boolean property it reads and
   * writes.
   */
  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "requestValidFromNowTicketWithoutValidityDurationCheck")

  val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentAuthorizationGuestRequestDto").append(')')
    }

  /**
   * Returns a DTO only when all four properties came with non-null values; otherwise it throws
   * JsonDataException with the recorded problems joined by newlines. Example:
   * {"purchaseToken":"t"} leaves purchaseSessionId, the flag and paymentMethodType unset, so three
   * missingProperty calls run after endObject and the method throws.
   */
  override fun fromJson(reader: JsonReader): InternationalPaymentAuthorizationGuestRequestDto? {
    var purchaseToken: String? = null
    var purchaseSessionId: String? = null
    var requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = null
    var paymentMethodType: PaymentMethodType? = null
    // Collects problems across the whole object so that one exception can name all of them; each
    // JsonErrors call returns the set that replaces this one.
    var missingProperty: Set<String> = emptySet()
    // A _set flag marks a property that arrived as JSON null, so the checks after the loop skip it
    // and it is not reported a second time as missing.
    var purchaseToken_set = false
    var purchaseSessionId_set = false
    var requestValidFromNowTicketWithoutValidityDurationCheck_set = false
    var paymentMethodType_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name runs its branch again, so the last non-null value overwrites earlier ones.
      when (reader.selectName(options)) {
        0 -> {
          val _tmp = purchaseTokenAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("purchaseToken", "purchaseToken", reader, missingProperty)
            purchaseToken_set = true
          } else {
            purchaseToken = _tmp
          }
        }
        1 -> {
          val _tmp = purchaseTokenAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
            purchaseSessionId_set = true
          } else {
            purchaseSessionId = _tmp
          }
        }
        2 -> {
          val _tmp = booleanAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
                reader, missingProperty)
            requestValidFromNowTicketWithoutValidityDurationCheck_set = true
          } else {
            requestValidFromNowTicketWithoutValidityDurationCheck = _tmp
          }
        }
        3 -> {
          val _tmp = paymentMethodTypeAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("paymentMethodType", "paymentMethodType", reader, missingProperty)
            paymentMethodType_set = true
          } else {
            paymentMethodType = _tmp
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would meet a value where it
          // expects a name.
          reader.skipValue()
        }
      }
    }
    // Closes the object before any required-property check, so the reader is past the closing
    // brace whatever the outcome.
    reader.endObject()
    if (!purchaseToken_set && purchaseToken == null) {
      missingProperty = JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader, missingProperty)
    }
    if (!purchaseSessionId_set && purchaseSessionId == null) {
      missingProperty = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
    }
    if (!requestValidFromNowTicketWithoutValidityDurationCheck_set && requestValidFromNowTicketWithoutValidityDurationCheck ==
        null) {
      missingProperty = JsonErrors.missingProperty("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
          reader, missingProperty)
    }
    if (!paymentMethodType_set && paymentMethodType == null) {
      missingProperty = JsonErrors.missingProperty("paymentMethodType", "paymentMethodType", reader, missingProperty)
    }
    // The !! unwraps below rely on every null or absent required value having added an entry, so
    // an empty set means each local was assigned.
    if (missingProperty.size == 0) {
      return InternationalPaymentAuthorizationGuestRequestDto(
        purchaseToken!!,
        purchaseSessionId!!,
        requestValidFromNowTicketWithoutValidityDurationCheck!!,
        paymentMethodType!!
      )
    }
    // Reports the missing or null properties.
    throw JsonDataException(missingProperty.joinToString("\n"))
    return null
  }

  /**
   * Throws NullPointerException for a null DTO; callers that need null output must use the
   * nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: InternationalPaymentAuthorizationGuestRequestDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Writes the four names in declaration order, each name directly before its value, as
    // JsonWriter requires.
    writer.beginObject()
    writer.name("purchaseToken")
    purchaseTokenAdapter.toJson(writer, value.purchaseToken)
    writer.name("purchaseSessionId")
    purchaseTokenAdapter.toJson(writer, value.purchaseSessionId)
    writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
    // Writes the flag, then the next name.
    booleanAdapter.toJson(writer, value.requestValidFromNowTicketWithoutValidityDurationCheck)
    writer.name("paymentMethodType")
    paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
    writer.endObject()
  }
}
