/*
 * Converts TicketDto to and from JSON with Moshi, handing each value to a string, nullable string
 * or PriceBigDecimal adapter. fromJson walks the object once and records in a bitmask which
 * required keys appeared. It collects every problem in one set and throws a single
 * JsonDataException only after the whole object is consumed, so one bad payload reports all its
 * missing or null required fields together. toJson writes the eight keys in a fixed order, with
 * price under "amount".
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class TicketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketDto>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * below depend on it; inserting a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "routeInformation", "travelClass", "numberOfZones", "customerSegment", "detail", "amount",
      "currency")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "routeInformation")

  private val priceAdapter: JsonAdapter<PriceBigDecimal> =
      moshi.adapter(PriceBigDecimal::class.java, emptySet(), "price")

  public override fun fromJson(reader: JsonReader): TicketDto? {
    var errors: Set<String?> = emptySet()
    var description_: String? = null
    var routeInformation: String? = null
    var travelClass: String? = null
    var numberOfZones: String? = null
    var customerSegment: String? = null
    var detail: String? = null
    var price_: PriceBigDecimal? = null
    var currency: String? = null
    // Bit i is set when option i is read, and only bits 0, 6 and 7 (description, amount, currency)
    // are ever set or checked. For example, a payload with all three gives 1 + 64 + 128 =
    // 0b11000001.
    var seen0 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their value, so extra fields in the
      // response are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("description", "description", reader).message
          } else {
            description_ = _value
          }
          // The bit is set even when the value was null, so an explicit null yields only an
          // unexpected-null message and not also a missing-property one.
          seen0 = seen0 or (1 shl 0)
        }
        1 -> routeInformation = nullableStringAdapter.fromJson(reader)
        2 -> travelClass = nullableStringAdapter.fromJson(reader)
        3 -> numberOfZones = nullableStringAdapter.fromJson(reader)
        4 -> customerSegment = nullableStringAdapter.fromJson(reader)
        5 -> detail = nullableStringAdapter.fromJson(reader)
        6 -> {
          val _value = priceAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("price", "amount", reader).message
          } else {
            price_ = _value
          }
          seen0 = seen0 or (1 shl 6)
        }
        7 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("currency", "currency", reader).message
          } else {
            currency = _value
          }
          seen0 = seen0 or (1 shl 7)
        }
      }
    }
    reader.endObject()
    // The masks 0b1, 0b1000000 and 0b10000000 test bits 0, 6 and 7 set above.
    if (seen0 and 0b1 == 0) {
      errors += Util.missingProperty("description", "description", reader).message
    }
    if (seen0 and 0b1000000 == 0) {
      errors += Util.missingProperty("price", "amount", reader).message
    }
    if (seen0 and 0b10000000 == 0) {
      errors += Util.missingProperty("currency", "currency", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These assertions cannot fail here, because each required field was either assigned or added
    // an error that already caused the throw above.
    return TicketDto(
        description = description_!!,
        routeInformation = routeInformation,
        travelClass = travelClass,
        numberOfZones = numberOfZones,
        customerSegment = customerSegment,
        detail = detail,
        price = price_!!,
        currency = currency!!
    )
  }

  /**
   * Null optional fields are written through the writer's null value, so whether their keys appear
   * in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: TicketDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("routeInformation")
    nullableStringAdapter.toJson(writer, value_.routeInformation)
    writer.name("travelClass")
    nullableStringAdapter.toJson(writer, value_.travelClass)
    writer.name("numberOfZones")
    nullableStringAdapter.toJson(writer, value_.numberOfZones)
    writer.name("customerSegment")
    nullableStringAdapter.toJson(writer, value_.customerSegment)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("amount")
    priceAdapter.toJson(writer, value_.price)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TicketDto)"
}
