/*
 * Moshi adapter for TravelCardCountryListDto, whose single required key, countryTravelCards, holds
 * a list decoded by a parameterized List adapter from Moshi. fromJson skips unknown keys, records
 * a message for a null or absent list, and throws one JsonDataException after endObject; toJson
 * writes the list back under the same key.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TravelCardCountryListDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<TravelCardCountryListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryTravelCards")

  /**
   * Each element is decoded by whatever adapter Moshi provides for TravelcardCountryDto.
   */
  private val countryTravelCardsAdapter: JsonAdapter<List<TravelcardCountryDto>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      TravelcardCountryDto::class.java), emptySet(),
      "countryTravelCards")

  override fun fromJson(reader: JsonReader): TravelCardCountryListDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var countryTravelCards: List<TravelcardCountryDto>? = null
    // True only after an explicit null, so the absence check below does not also fire for that
    // case.
    var countryTravelCards_isMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryTravelCards = countryTravelCardsAdapter.fromJson(reader)
          if (countryTravelCards == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "countryTravelCards",
              "countryTravelCards",
              reader,
              _errorMessages)
            countryTravelCards_isMissing = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only null or absence fails: {} reaches missingProperty, while {"countryTravelCards":[]}
    // yields an empty list.
    if (!countryTravelCards_isMissing && countryTravelCards == null) {
      _errorMessages = JsonErrors.missingProperty(
        "countryTravelCards",
        "countryTravelCards",
        reader,
        _errorMessages
      )
    }
    if (_errorMessages.isEmpty()) {
      return TravelCardCountryListDto(countryTravelCards = countryTravelCards!!)
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  /**
   * Rejects a null value before beginObject, so nothing is written for it.
   */
  override fun toJson(writer: JsonWriter, value_: TravelCardCountryListDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryTravelCards")
    countryTravelCardsAdapter.toJson(writer, value_.countryTravelCards)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("TravelCardCountryListDto").append(')')
  }
}
