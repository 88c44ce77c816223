/*
 * Converts InvoiceSummaryDto to and from a JSON object in which day and paymentStatus are
 * required, while totalAmount and currency may be absent or null. fromJson matches keys through
 * options and reads each through its own sub-adapter. Problems with the two required keys are
 * gathered in one set, which is thrown as a single JsonDataException after the object closes.
 * toJson always writes all four keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class InvoiceSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceSummaryDto>() {

  private val `options`: JsonReader.Options = JsonReader.Options.of("day", "totalAmount",
      "currency", "paymentStatus")

  /**
   * LocalDate is a platform type with no built-in Moshi adapter, so the Moshi instance must supply
   * one, and a missing one fails here at construction.
   */
  private val `localDateAdapter`: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "day")

  private val `priceBigDecimalAdapter`: JsonAdapter<PriceBigDecimal?> =
      moshi.adapter(PriceBigDecimal::class.java, emptySet(), "totalAmount")

  private val `stringAdapter`: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val `paymentStatusAdapter`: JsonAdapter<PaymentStatus> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "paymentStatus")

  override fun fromJson(reader: JsonReader): InvoiceSummaryDto? {
    var `day`: LocalDate? = null
    var daySet = false
    // Optional values need no Set flag: null covers an absent key and an explicit null alike.
    var `totalAmount`: PriceBigDecimal? = null
    var `currency`: String? = null
    var `paymentStatus`: PaymentStatus? = null
    var paymentStatusSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          val result = `localDateAdapter`.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("day", "day", reader, errors)
            daySet = true
          } else {
            `day` = result
          }
        }
        // No null check here: an explicit null simply leaves totalAmount null, like an absent key.
        1 -> {
          `totalAmount` = `priceBigDecimalAdapter`.fromJson(reader)
        }
        2 -> {
          `currency` = `stringAdapter`.fromJson(reader)
        }
        3 -> {
          val result = `paymentStatusAdapter`.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("paymentStatus", "paymentStatus",
                reader, errors)
            paymentStatusSet = true
          } else {
            `paymentStatus` = result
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
    // Example: an object with only paymentStatus and "currency":null fails solely because day is
    // missing; the null currency raises no error.
    if (!daySet && `day` == null) {
      errors = JsonErrors.missingProperty("day", "day", reader, errors)
    }
    if (!paymentStatusSet && `paymentStatus` == null) {
      errors = JsonErrors.missingProperty("paymentStatus", "paymentStatus", reader, errors)
    }
    // totalAmount and currency pass through as read, possibly null; only the two required values
    // need the !! assertion.
    if (errors.isEmpty()) {
      return InvoiceSummaryDto(
          day = `day`!!,
          totalAmount = `totalAmount`,
          currency = `currency`,
          paymentStatus = `paymentStatus`!!)
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  override fun toJson(writer: JsonWriter, value: InvoiceSummaryDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("day")
    `localDateAdapter`.toJson(writer, value.day)
    writer.name("totalAmount")
    `priceBigDecimalAdapter`.toJson(writer, value.totalAmount)
    writer.name("currency")
    `stringAdapter`.toJson(writer, value.currency)
    writer.name("paymentStatus")
    `paymentStatusAdapter`.toJson(writer, value.paymentStatus)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(InvoiceSummaryDto)"
}
