/*
 * Converts RoutePriceItemDto to and from a JSON object with a required highlight and an optional
 * price. fromJson collects problems in a set of messages and throws one JsonDataException joining
 * them when the set is non-empty; otherwise it builds the item. toJson writes highlight, then
 * price.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class RoutePriceItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoutePriceItemDto>() {
  /**
   * The order gives the indices tested in fromJson: 0 is highlight and 1 is price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("highlight", "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "highlight")

  private val priceAmountDtoAdapter: JsonAdapter<PriceDto.PriceAmountDto?> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "price")

  public override fun fromJson(reader: JsonReader): RoutePriceItemDto? {
    var errorString: Set<String> = emptySet()
    var highlight: Boolean? = null
    // Set when highlight is present but null, so the missing-property check after the loop does
    // not report it a second time.
    var highlightError = false
    var price: PriceDto.PriceAmountDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = booleanAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("highlight", "highlight", reader, errorString)
            highlightError = true
          } else {
            highlight = nonNullable
          }
        }
        // Price may be null or absent; either case leaves it null with no error.
        1 -> price = priceAmountDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"price": null} ends with highlight null and no flag set, so a missing-property
    // message is added and fromJson throws.
    if (!highlightError && highlight == null) {
      errorString = JsonErrors.missingProperty("highlight", "highlight", reader, errorString)
    }
    if (errorString.isEmpty()) {
      val result = RoutePriceItemDto(
          highlight = highlight!!,
          price = price
      )
      return result
    } else {
      throw JsonDataException(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoutePriceItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("highlight")
    booleanAdapter.toJson(writer, value_.highlight)
    writer.name("price")
    priceAmountDtoAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"RoutePriceItemDto"})"
}
