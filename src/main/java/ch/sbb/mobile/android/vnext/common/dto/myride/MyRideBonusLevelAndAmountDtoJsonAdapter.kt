/*
 * Converts MyRideBonusLevelAndAmountDto to and from JSON with Moshi, and all four of its
 * properties are required. fromJson delegates each matched name to a type adapter, records
 * explicit nulls and absent names in one error set, and throws them together after the object
 * ends. Example: {"level":null,"amount":{…}} yields an unexpected-null message for level plus
 * missing messages for bonusAmount and bonusPercentage, so one exception carries three lines.
 * toJson writes the same four names in fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyRideBonusLevelAndAmountDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyRideBonusLevelAndAmountDto>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "amount", "bonusAmount",
      "bonusPercentage")

  private val myRideBonusLevelDtoAdapter: JsonAdapter<MyRideBonusLevelDto> =
      moshi.adapter(MyRideBonusLevelDto::class.java, emptySet(), "level")

  /**
   * One delegate serves both amount and bonusAmount, since they share a type.
   */
  private val priceAmountDtoAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "amount")

  /**
   * The primitive class is requested, but the adapter is typed as JsonAdapter<Int>, so fromJson
   * can still report a JSON null through the null check below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bonusPercentage")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MyRideBonusLevelAndAmountDto").append(')') }

  override fun fromJson(reader: JsonReader): MyRideBonusLevelAndAmountDto {
    var errors: Set<String?> = emptySet()
    var level: MyRideBonusLevelDto? = null
    var amount: PriceDto.PriceAmountDto? = null
    var bonusAmount: PriceDto.PriceAmountDto? = null
    var bonusPercentage: Int? = null
    var levelSet = false
    var amountSet = false
    var bonusAmountSet = false
    // Each flag is set only when its property arrived as an explicit null. This prevents the same
    // property from also being reported as missing.
    var bonusPercentageSet = false


    reader.beginObject()


    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val newValue = myRideBonusLevelDtoAdapter.fromJson(reader)
          if (newValue != null) {
            level = newValue
          } else {
            errors = errors + Util.unexpectedNull("level", "level", reader).message
            levelSet = true
          }
        }
        1 -> {
          val newValue = priceAmountDtoAdapter.fromJson(reader)
          if (newValue != null) {
            amount = newValue
          } else {
            errors = errors + Util.unexpectedNull("amount", "amount", reader).message
            amountSet = true
          }
        }
        2 -> {
          val newValue = priceAmountDtoAdapter.fromJson(reader)
          if (newValue != null) {
            bonusAmount = newValue
          } else {
            errors = errors + Util.unexpectedNull("bonusAmount", "bonusAmount", reader).message
            bonusAmountSet = true
          }
        }
        3 -> {
          val newValue = intAdapter.fromJson(reader)
          if (newValue != null) {
            bonusPercentage = newValue
          } else {
            errors = errors + Util.unexpectedNull("bonusPercentage", "bonusPercentage", reader).message
            // A JSON null for the percentage is an error here even though the Kotlin field is a
            // plain Int.
            bonusPercentageSet = true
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
    // Required properties that were neither read nor explicitly null are reported as missing.
    if (!levelSet && level == null) {
      errors = errors + Util.missingProperty("level", "level", reader).message
    }
    if (!amountSet && amount == null) {
      errors = errors + Util.missingProperty("amount", "amount", reader).message
    }
    if (!bonusAmountSet && bonusAmount == null) {
      errors = errors + Util.missingProperty("bonusAmount", "bonusAmount", reader).message
    }
    if (!bonusPercentageSet && bonusPercentage == null) {
      errors = errors + Util.missingProperty("bonusPercentage", "bonusPercentage", reader).message
    }
    // All collected messages are joined with newlines into a single exception, so callers see
    // every bad property at once.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! cannot fail because an empty error set means all four values were read non-null.
    return MyRideBonusLevelAndAmountDto(
        level = level!!,
        amount = amount!!,
        bonusAmount = bonusAmount!!,
        bonusPercentage = bonusPercentage!!
    )
  }

  /**
   * A null argument throws instead of writing JSON null; wrapping the adapter with nullSafe()
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, value: MyRideBonusLevelAndAmountDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    myRideBonusLevelDtoAdapter.toJson(writer, value.level)
    writer.name("amount")
    priceAmountDtoAdapter.toJson(writer, value.amount)
    writer.name("bonusAmount")
    priceAmountDtoAdapter.toJson(writer, value.bonusAmount)
    writer.name("bonusPercentage")
    // Written through the Int adapter, so it comes out as a JSON number.
    intAdapter.toJson(writer, value.bonusPercentage)
    writer.endObject()

  }

}
