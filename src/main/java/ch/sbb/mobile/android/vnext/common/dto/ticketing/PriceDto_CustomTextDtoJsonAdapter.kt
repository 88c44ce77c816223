/*
 * Converts PriceDto.CustomTextDto to and from a JSON object in which customText, amount and
 * currency are all required. fromJson loops over the properties once and keeps each value in a
 * local nullable. After endObject it checks for absent properties and, if any check failed, throws
 * a single JsonDataException with every collected message. The "priceType" label is not among the
 * options, so on input it is skipped like any unknown key, and on output it is never written.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceDto_CustomTextDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceDto.CustomTextDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("customText", "amount", "currency")
  /**
   * A single adapter serves both customText and currency, since both are plain String properties.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "customText")
  /**
   * Parses amount into PriceBigDecimal using the adapter Moshi has registered for that type.
   */
  val amountAdapter: JsonAdapter<PriceBigDecimal> =
      moshi.adapter(PriceBigDecimal::class.java, emptySet(), "amount")

  override fun fromJson(reader: JsonReader): PriceDto.CustomTextDto? {
    var customText: String? = null
    var amount: PriceBigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    var errors = emptySet<String>()
    // These flags record which properties arrived as an explicit null, so the absence checks below
    // skip them and each property gets only one message.
    var customTextError = false
    var amountError = false
    var currencyError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customText = stringAdapter.fromJson(reader)
          if (customText == null) {
            errors = JsonErrors.unexpectedNull("customText",
                "customText", reader, errors)
            customTextError = true
          }
        }
        1 -> {
          amount = amountAdapter.fromJson(reader)
          if (amount == null) {
            errors = JsonErrors.unexpectedNull("amount",
                "amount", reader, errors)
            amountError = true
          }
        }
        2 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            errors = JsonErrors.unexpectedNull("currency",
                "currency", reader, errors)
            currencyError = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!customTextError && customText == null) {
      errors = JsonErrors.missingProperty("customText", "customText",
          reader, errors)
    }
    if (!amountError && amount == null) {
      errors = JsonErrors.missingProperty("amount", "amount", reader,
          errors)
    }
    if (!currencyError && currency == null) {
      errors = JsonErrors.missingProperty("currency", "currency",
          reader, errors)
    }
    // Example: {"customText":"ab","amount":1} gives one missing-property error for currency and
    // throws. Adding "currency":"CHF" lets the DTO be built.
    return if (errors.isEmpty()) {
      PriceDto.CustomTextDto(customText = customText!!, amount = amount!!, currency =
          currency!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceDto.CustomTextDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("customText")
    stringAdapter.toJson(writer, value.customText)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PriceDto.CustomTextDto)"
  }
}
