/*
 * Reads and writes ImmediateChargeDto as a JSON object holding one required paymentMethodId
 * string, ignoring any other keys. fromJson collects problems in a set during the pass and throws
 * them as one JsonDataException after the object closes; toJson rejects a null value and writes
 * the single key.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImmediateChargeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImmediateChargeDto>() {

  private val `options`: JsonReader.Options = JsonReader.Options.of("paymentMethodId")

  private val `stringAdapter`: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "paymentMethodId")

  override fun fromJson(reader: JsonReader): ImmediateChargeDto? {
    var `paymentMethodId`: kotlin.String? = null
    // True only after an explicit null, which keeps the check below from also reporting the key as
    // missing.
    var paymentMethodIdSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("paymentMethodId", "paymentMethodId",
                reader, errors)
            paymentMethodIdSet = true
          } else {
            `paymentMethodId` = result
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
    // Example: {} reports paymentMethodId as missing, while {"paymentMethodId":null} reports only
    // the unexpected null; either way no object is built.
    if (!paymentMethodIdSet && `paymentMethodId` == null) {
      errors = JsonErrors.missingProperty("paymentMethodId", "paymentMethodId", reader,
          errors)
    }
    if (errors.isEmpty()) {
      return ImmediateChargeDto(
          paymentMethodId = `paymentMethodId`!!)
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  override fun toJson(writer: JsonWriter, value: ImmediateChargeDto?) {
    // A null value throws here; callers needing null output wrap this adapter with nullSafe() as
    // the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("paymentMethodId")
    stringAdapter.toJson(writer, value.paymentMethodId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ImmediateChargeDto)"
}
