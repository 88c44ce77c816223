/*
 * Maps MyRidePriceInformationDetailDto to and from a JSON object whose five keys are all required
 * PriceDto.PriceAmountDto values. A single delegate adapter from Moshi serves every key, because
 * all five share the same type. fromJson reads the keys in any order and skips unknown ones. It
 * notes an explicit null as it meets it and an absent key after the object closes, then throws one
 * JsonDataException listing every problem. toJson writes the five keys in the declared order and
 * rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MyRidePriceInformationDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyRidePriceInformationDetailDto>() {
  /**
   * selectName yields the position in this list, 0 for "chargeAmount" through 4 for "bonusSecond",
   * and this must match the when branches.
   */
  private val fieldOptions: JsonReader.Options =
      JsonReader.Options.of("chargeAmount", "totalAmount", "totalBonus", "bonusFirst", "bonusSecond")

  /**
   * This adapter is looked up once under the "chargeAmount" name but is used to read and write all
   * five keys.
   */
  private val priceAmountAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "chargeAmount")

  public override fun fromJson(reader: JsonReader): MyRidePriceInformationDetailDto? {
    var _errorMessages: Set<String> = emptySet()
    var chargeAmount: PriceDto.PriceAmountDto? = null
    var totalAmount: PriceDto.PriceAmountDto? = null
    var totalBonus: PriceDto.PriceAmountDto? = null
    var bonusFirst: PriceDto.PriceAmountDto? = null
    var bonusSecond: PriceDto.PriceAmountDto? = null
    // Each flag turns true only when its key arrives as an explicit null, so that key gets an
    // unexpected-null message but no missing-property message later.
    var chargeAmountReceived: Boolean = false
    var totalAmountReceived: Boolean = false
    var totalBonusReceived: Boolean = false
    var bonusFirstReceived: Boolean = false
    var bonusSecondReceived: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier, but a null already recorded for it still
      // makes the call throw.
      when (reader.selectName(fieldOptions)) {
        0 -> {
          val chargeAmountValue = priceAmountAdapter.fromJson(reader)
          if (chargeAmountValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("chargeAmount", "chargeAmount", reader, _errorMessages)
            chargeAmountReceived = true
          } else {
            chargeAmount = chargeAmountValue
          }
        }
        1 -> {
          val totalAmountValue = priceAmountAdapter.fromJson(reader)
          if (totalAmountValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("totalAmount", "totalAmount", reader, _errorMessages)
            totalAmountReceived = true
          } else {
            totalAmount = totalAmountValue
          }
        }
        2 -> {
          val totalBonusValue = priceAmountAdapter.fromJson(reader)
          if (totalBonusValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("totalBonus", "totalBonus", reader, _errorMessages)
            totalBonusReceived = true
          } else {
            totalBonus = totalBonusValue
          }
        }
        3 -> {
          val bonusFirstValue = priceAmountAdapter.fromJson(reader)
          if (bonusFirstValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("bonusFirst", "bonusFirst", reader, _errorMessages)
            bonusFirstReceived = true
          } else {
            bonusFirst = bonusFirstValue
          }
        }
        4 -> {
          val bonusSecondValue = priceAmountAdapter.fromJson(reader)
          if (bonusSecondValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("bonusSecond", "bonusSecond", reader, _errorMessages)
            bonusSecondReceived = true
          } else {
            bonusSecond = bonusSecondValue
          }
        }
        -1 -> {
          // The name is skipped explicitly because selectName leaves an unmatched name unconsumed.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five checks run before the throw decision, so every absent key adds its own message.
    // Example: {"chargeAmount": null, "totalAmount": A} yields one unexpected-null message and
    // three missing-property messages, four lines in the exception.
    if (!chargeAmountReceived && chargeAmount == null) {
     _errorMessages = JsonErrors.missingProperty("chargeAmount", "chargeAmount", reader, _errorMessages)
    }
    if (!totalAmountReceived && totalAmount == null) {
     _errorMessages = JsonErrors.missingProperty("totalAmount", "totalAmount", reader, _errorMessages)
    }
    if (!totalBonusReceived && totalBonus == null) {
     _errorMessages = JsonErrors.missingProperty("totalBonus", "totalBonus", reader, _errorMessages)
    }
    if (!bonusFirstReceived && bonusFirst == null) {
     _errorMessages = JsonErrors.missingProperty("bonusFirst", "bonusFirst", reader, _errorMessages)
    }
    if (!bonusSecondReceived && bonusSecond == null) {
     _errorMessages = JsonErrors.missingProperty("bonusSecond", "bonusSecond", reader, _errorMessages)
    }
    return if (_errorMessages.isEmpty()) {
      // Every assertion holds because an empty message set means all five values were read
      // non-null.
      MyRidePriceInformationDetailDto(chargeAmount = chargeAmount!!, totalAmount = totalAmount!!,
          totalBonus = totalBonus!!, bonusFirst = bonusFirst!!, bonusSecond = bonusSecond!!)
    } else {
      // All collected errors are reported together
      throw JsonDataException(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: MyRidePriceInformationDetailDto?) {
    if (`value_` == null) {
      // A null DTO throws, so callers wrap the adapter with nullSafe() for nullable writes.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("chargeAmount")
    priceAmountAdapter.toJson(writer, `value_`.chargeAmount)
    writer.name("totalAmount")
    priceAmountAdapter.toJson(writer, `value_`.totalAmount)
    writer.name("totalBonus")
    priceAmountAdapter.toJson(writer, `value_`.totalBonus)
    writer.name("bonusFirst")
    priceAmountAdapter.toJson(writer, `value_`.bonusFirst)
    writer.name("bonusSecond")
    priceAmountAdapter.toJson(writer, `value_`.bonusSecond)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationDetailDto)"
}
