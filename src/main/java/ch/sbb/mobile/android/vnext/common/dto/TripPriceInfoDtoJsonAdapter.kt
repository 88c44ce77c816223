/*
 * Converts TripPriceInfoDto to and from JSON. Five of the six fields are nullable and taken as
 * read, with absent keys leaving them null. Only superSaver is checked: an explicit null records a
 * message and ends in a JsonDataException. Field adapters are fetched from Moshi once in the
 * constructor, and toJson writes all six keys in the order of the options list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class TripPriceInfoDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<TripPriceInfoDto>() {
  /**
   * Indexes 0 to 5 in fromJson follow this order, so adding or moving a key means updating both
   * places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tripId", "price", "priceFirstClass",
    "priceSecondClass", "superSaver", "purchaseFlow")

  private val tripIdAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "tripId"
  )

  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
    BigDecimal::class.java,
    emptySet(), "price"
  )

  /**
   * Also serves priceSecondClass, which has the same PriceDto type; no separate adapter exists for
   * it.
   */
  private val priceFirstClassAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
    emptySet(), "priceFirstClass")

  /**
   * Looked up for the primitive boolean type, matching the non-null superSaver property.
   */
  private val superSaverAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
    emptySet(), "superSaver")

  private val purchaseFlowAdapter: JsonAdapter<PurchaseFlowDto> =
    moshi.adapter(PurchaseFlowDto::class.java, emptySet(), "purchaseFlow")

  override fun fromJson(reader: JsonReader): TripPriceInfoDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var tripId: String? = null
    var price: BigDecimal? = null
    var priceFirstClass: PriceDto? = null
    var priceSecondClass: PriceDto? = null
    // Starts false so an absent superSaver key yields false rather than an error.
    var superSaver = false
    var purchaseFlow: PurchaseFlowDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tripId = tripIdAdapter.fromJson(reader)
        1 -> price = priceAdapter.fromJson(reader)
        2 -> priceFirstClass = priceFirstClassAdapter.fromJson(reader)
        3 -> priceSecondClass = priceFirstClassAdapter.fromJson(reader)
        4 -> {
          // Read into a local first so a null result leaves superSaver unchanged instead of being
          // assigned.
          val superSaverValue = superSaverAdapter.fromJson(reader)
          if (superSaverValue == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "superSaver",
              "superSaver",
              reader,
              _errorMessages)
          } else {
            superSaver = superSaverValue
          }
        }
        5 -> purchaseFlow = purchaseFlowAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"tripId":"x","superSaver":true} returns tripId x, superSaver true and every other
    // field null.
    if (_errorMessages.isEmpty()) {
      return TripPriceInfoDto(
        tripId = tripId,
        price = price,
        priceFirstClass = priceFirstClass,
        priceSecondClass = priceSecondClass,
        superSaver = superSaver,
        purchaseFlow = purchaseFlow
      )
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  /**
   * Writes every key even when its value is null; how a null appears in the output is left to the
   * field adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: TripPriceInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tripId")
    tripIdAdapter.toJson(writer, value_.tripId)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("priceFirstClass")
    priceFirstClassAdapter.toJson(writer, value_.priceFirstClass)
    writer.name("priceSecondClass")
    priceFirstClassAdapter.toJson(writer, value_.priceSecondClass)
    writer.name("superSaver")
    // Writes the superSaver value, then the "purchaseFlow" name
    superSaverAdapter.toJson(writer, value_.superSaver)
    writer.name("purchaseFlow")
    purchaseFlowAdapter.toJson(writer, value_.purchaseFlow)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("TripPriceInfoDto").append(')')
  }
}
