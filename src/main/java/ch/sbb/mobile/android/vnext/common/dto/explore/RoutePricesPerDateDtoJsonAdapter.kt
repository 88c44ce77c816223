/*
 * Converts RoutePricesPerDateDto to and from a JSON object with a required date and an optional
 * price item. The date is parsed by the LocalDate adapter that the given Moshi instance provides,
 * and the price by the RoutePriceItemDto adapter. Exceptions from those nested reads are not
 * caught here. Problems found here are gathered and thrown as one JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.time.LocalDate

class RoutePricesPerDateDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoutePricesPerDateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "price")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered or
   * this lookup fails.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val routePriceItemDtoAdapter: JsonAdapter<RoutePriceItemDto?> =
      moshi.adapter(RoutePriceItemDto::class.java, emptySet(), "price")

  public override fun fromJson(reader: JsonReader): RoutePricesPerDateDto? {
    var errorString: Set<String> = emptySet()
    var date: LocalDate? = null
    // Marks a date given as null, so it is not reported again as missing.
    var dateError = false
    var price: RoutePriceItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = localDateAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("date", "date", reader, errorString)
            dateError = true
          } else {
            date = nonNullable
          }
        }
        // An absent or null price leaves the field null without an error.
        1 -> price = routePriceItemDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"price": {...}} without a date adds one missing-property message, and fromJson
    // throws.
    if (!dateError && date == null) {
      errorString = JsonErrors.missingProperty("date", "date", reader, errorString)
    }
    if (errorString.isEmpty()) {
      val result = RoutePricesPerDateDto(
          date = date!!,
          price = price
      )
      return result
    } else {
      throw JsonDataException(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoutePricesPerDateDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("price")
    routePriceItemDtoAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"RoutePricesPerDateDto"})"
}
