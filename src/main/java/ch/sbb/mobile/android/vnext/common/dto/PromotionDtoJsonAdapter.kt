/*
 * Reads and writes PromotionDto as a JSON object with the keys price, discount, reducedPrice,
 * notification and code. fromJson walks the object once and matches each name against the options
 * table by index. It hands each value to a BigDecimal or String adapter obtained from the supplied
 * Moshi. Unknown keys are skipped, and absent keys leave their property null. toJson writes all
 * five keys every time, including those whose value is null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PromotionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionDto>() {
  /**
   * Each name's position in this list is the index tested by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "discount",
      "reducedPrice", "notification", "code")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(),
      "price")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "notification")

  override fun fromJson(reader: JsonReader): PromotionDto {
    val _errors = LinkedHashSet<String>()
    reader.beginObject()
    var price: BigDecimal? = null
    var discount: BigDecimal? = null
    var reducedPrice: BigDecimal? = null
    var notification: String? = null
    var code: String? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = bigDecimalAdapter.fromJson(reader)
        1 -> discount = bigDecimalAdapter.fromJson(reader)
        2 -> reducedPrice = bigDecimalAdapter.fromJson(reader)
        3 -> notification = stringAdapter.fromJson(reader)
        4 -> code = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errors.size != 0) {
        throw JsonDataException(_errors.joinToString("\n"))
    }
    return PromotionDto(
        price = price,
        discount = discount,
        reducedPrice = reducedPrice,
        notification = notification,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionDto?) {
    if (value_ == null) {
      // Null input is rejected here, so callers that want a JSON null must wrap this adapter with
      // nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("discount")
    bigDecimalAdapter.toJson(writer, value_.discount)
    writer.name("reducedPrice")
    bigDecimalAdapter.toJson(writer, value_.reducedPrice)
    writer.name("notification")
    stringAdapter.toJson(writer, value_.notification)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PromotionDto)"
}
