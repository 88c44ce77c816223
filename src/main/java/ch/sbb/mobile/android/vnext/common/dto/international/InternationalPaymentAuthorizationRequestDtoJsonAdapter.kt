/*
 * Converts InternationalPaymentAuthorizationRequestDto to and from JSON with Moshi, with seven
 * properties of two kinds. purchaseToken, purchaseSessionId, the validity flag and enforce3ds are
 * required: each gets a _set flag and a missing-property check after the object is closed.
 * paymentMethodId, b2bData and paymentMethodType are optional and are read straight into locals,
 * so an absent key and an explicit null both end up as null. toJson writes all seven names in a
 * fixed order through the same delegate adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalPaymentAuthorizationRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPaymentAuthorizationRequestDto>() {
  /**
   * selectName returns the position in this list, which the when branches in fromJson match by
   * number; keep the two in step.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "purchaseToken",
      "purchaseSessionId",
      "paymentMethodId",
      "requestValidFromNowTicketWithoutValidityDurationCheck",
      "b2bData",
      "paymentMethodType",
      "enforce3ds")

  /**
   * Also serves purchaseSessionId in both directions.
   */
  val purchaseTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "purchaseToken")

  /**
   * Nullable delegate for paymentMethodId; its result is stored in fromJson without any null
   * check.
   */
  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

  /**
   * Shared by both flags, requestValidFromNowTicketWithoutValidityDurationCheck and enforce3ds.
   */
  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "requestValidFromNowTicketWithoutValidityDurationCheck")

  val nullableB2BDataDtoAdapter: JsonAdapter<B2BDataDto?> =
      moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

  val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentAuthorizationRequestDto").append(')')
    }

  /**
   * Returns a DTO only when the four required properties were read with non-null values; optional
   * ones default to null. Example:
   * {"purchaseToken":"t","purchaseSessionId":"s","requestValidFromNowTicketWithoutValidityDurationCheck":true}
   * passes the first three checks, but enforce3ds is neither flagged nor non-null, so one entry is
   * recorded and JsonDataException is thrown.
   */
  override fun fromJson(reader: JsonReader): InternationalPaymentAuthorizationRequestDto? {
    var purchaseToken: String? = null
    var purchaseSessionId: String? = null
    var paymentMethodId: String? = null
    var requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = null
    var b2bData: B2BDataDto? = null
    var paymentMethodType: PaymentMethodType? = null
    var enforce3ds: Boolean? = null
    // Gathers every problem across the object; each JsonErrors call returns the replacement set.
    var missingProperty: Set<String> = emptySet()
    // Only required properties have _set flags. True means the key came with JSON null, which
    // keeps the check after the loop from reporting it again as missing.
    var purchaseToken_set = false
    var purchaseSessionId_set = false
    var requestValidFromNowTicketWithoutValidityDurationCheck_set = false
    var enforce3ds_set = false
    reader.beginObject()
    while (reader.hasNext()) {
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
        // A JSON null here is accepted and stored like an absent key, and for a repeated key a
        // later null overwrites an earlier value.
        2 -> {
          paymentMethodId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          val _tmp = booleanAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
                reader, missingProperty)
            requestValidFromNowTicketWithoutValidityDurationCheck_set = true
          } else {
            requestValidFromNowTicketWithoutValidityDurationCheck = _tmp
          }
        }
        4 -> {
          b2bData = nullableB2BDataDtoAdapter.fromJson(reader)
        }
        5 -> {
          paymentMethodType = nullablePaymentMethodTypeAdapter.fromJson(reader)
        }
        6 -> {
          val _tmp = booleanAdapter.fromJson(reader)
          if (_tmp == null) {
            missingProperty = JsonErrors.unexpectedNull("enforce3ds", "enforce3ds", reader, missingProperty)
            enforce3ds_set = true
          } else {
            enforce3ds = _tmp
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read where the next name is
          // expected.
          reader.skipValue()
        }
      }
    }
    // Closes the object before any required-property check runs.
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
    if (!enforce3ds_set && enforce3ds == null) {
      missingProperty = JsonErrors.missingProperty("enforce3ds", "enforce3ds", reader, missingProperty)
    }
    // Only the four required locals are unwrapped with !!. This relies on every null or absent one
    // having added an entry, so an empty set means all four were assigned.
    if (missingProperty.size == 0) {
      return InternationalPaymentAuthorizationRequestDto(
        purchaseToken!!,
        purchaseSessionId!!,
        paymentMethodId,
        requestValidFromNowTicketWithoutValidityDurationCheck!!,
        b2bData,
        paymentMethodType,
        enforce3ds!!
      )
    }
    // Reports the missing or null properties.
    throw JsonDataException(missingProperty.joinToString("\n"))
    return null
  }

  /**
   * A null DTO throws, while null optional properties are handed to their nullable adapters, which
   * decide how null is written.
   */
  override fun toJson(writer: JsonWriter, value: InternationalPaymentAuthorizationRequestDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Each name is emitted right before its value, in the order of the data class.
    writer.beginObject()
    writer.name("purchaseToken")
    purchaseTokenAdapter.toJson(writer, value.purchaseToken)
    writer.name("purchaseSessionId")
    purchaseTokenAdapter.toJson(writer, value.purchaseSessionId)
    writer.name("paymentMethodId")
    nullableStringAdapter.toJson(writer, value.paymentMethodId)
    writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
    // Writes the flag, then the next name.
    booleanAdapter.toJson(writer, value.requestValidFromNowTicketWithoutValidityDurationCheck)
    writer.name("b2bData")
    nullableB2BDataDtoAdapter.toJson(writer, value.b2bData)
    writer.name("paymentMethodType")
    nullablePaymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
    writer.name("enforce3ds")
    // Writes the last flag and ends the object.
    booleanAdapter.toJson(writer, value.enforce3ds)
    writer.endObject()
  }
}
