/*
 * Moshi adapter for TravelcardCountryDto that hands the nested country object and the travelCards
 * array to adapters obtained from Moshi in the constructor. fromJson reads keys in any order,
 * skips unknown ones, and treats both fields as required. An explicit null is flagged while
 * reading and an absent key is detected after endObject. The gathered messages are raised together
 * as one JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TravelcardCountryDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<TravelcardCountryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "travelCards")

  /**
   * Required-field checks inside the nested object happen in this adapter; any exception it throws
   * leaves fromJson without being caught.
   */
  private val countryAdapter: JsonAdapter<TravelcardCountryDescriptionDto> =
    moshi.adapter(TravelcardCountryDescriptionDto::class.java,
      emptySet(), "country")

  /**
   * Built from a parameterized List type so Moshi can supply the element adapter for
   * InternationalTravelcardDto.
   */
  private val travelCardsAdapter: JsonAdapter<List<InternationalTravelcardDto>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalTravelcardDto::class.java), emptySet(), "travelCards")

  override fun fromJson(reader: JsonReader): TravelcardCountryDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var country: TravelcardCountryDescriptionDto? = null
    var country_isMissing = false
    var travelCards: List<InternationalTravelcardDto>? = null
    var travelCards_isMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          country = countryAdapter.fromJson(reader)
          if (country == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "country",
              "country",
              reader,
              _errorMessages)
            country_isMissing = true
          }
        }
        1 -> {
          // An empty array gives an empty list and passes; only null is flagged.
          travelCards = travelCardsAdapter.fromJson(reader)
          if (travelCards == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "travelCards",
              "travelCards",
              reader,
              _errorMessages)
            travelCards_isMissing = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"travelCards":[]} leaves country null with country_isMissing false, so
    // missingProperty is called here and fromJson throws.
    if (!country_isMissing && country == null) {
      _errorMessages = JsonErrors.missingProperty(
        "country",
        "country",
        reader,
        _errorMessages
      )
    }
    if (!travelCards_isMissing && travelCards == null) {
      _errorMessages = JsonErrors.missingProperty(
        "travelCards",
        "travelCards",
        reader,
        _errorMessages
      )
    }
    // Returns only when no message was gathered; the !! below rely on each null field having
    // produced one.
    if (_errorMessages.isEmpty()) {
      return TravelcardCountryDto(
        country = country!!,
        travelCards = travelCards!!
      )
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: TravelcardCountryDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    countryAdapter.toJson(writer, value_.country)
    writer.name("travelCards")
    travelCardsAdapter.toJson(writer, value_.travelCards)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("TravelcardCountryDto").append(')')
  }
}
