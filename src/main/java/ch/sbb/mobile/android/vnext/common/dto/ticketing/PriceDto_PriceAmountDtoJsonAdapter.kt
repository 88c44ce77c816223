/*
 * Converts PriceDto.PriceAmountDto to and from a JSON object with required amount and currency
 * properties. fromJson consumes the whole object, skipping unknown keys such as the "priceType"
 * label, and collects every null or missing-property message. Only then does it either build the
 * DTO or throw one JsonDataException that joins the messages with newlines. toJson writes amount
 * and then currency, and nothing else.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceDto_PriceAmountDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceDto.PriceAmountDto>() {
  /**
   * selectName returns index 0 for amount and 1 for currency in the when below, and -1 for a name
   * not in this list.
   */
  val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
  val amountAdapter: JsonAdapter<PriceBigDecimal> =
      moshi.adapter(PriceBigDecimal::class.java, emptySet(), "amount")
  val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  override fun fromJson(reader: JsonReader): PriceDto.PriceAmountDto? {
    var amount: PriceBigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    var errors = emptySet<String>()
    var amountError = false
    var currencyError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader)
          // An explicit "amount": null is recorded and flagged here, so the missing-property check
          // after the loop does not add a duplicate message.
          if (amount == null) {
            errors = JsonErrors.unexpectedNull("amount",
                "amount", reader, errors)
            amountError = true
          }
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader)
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
    if (!amountError && amount == null) {
      errors = JsonErrors.missingProperty("amount", "amount", reader,
          errors)
    }
    if (!currencyError && currency == null) {
      errors = JsonErrors.missingProperty("currency", "currency",
          reader, errors)
    }
    return if (errors.isEmpty()) {
      // The !! calls rely on any null amount or currency having been reported to errors above,
      // which sends control to the throw instead.
      PriceDto.PriceAmountDto(amount = amount!!, currency = currency!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceDto.PriceAmountDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PriceDto.PriceAmountDto)"
  }
}
