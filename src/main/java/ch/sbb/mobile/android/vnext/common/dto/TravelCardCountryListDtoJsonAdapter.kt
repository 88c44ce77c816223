package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes TravelCardCountryListDto. The single key "countryTravelCards" is required and
 * must not be null.
 */
class TravelCardCountryListDtoJsonAdapter(moshi: JsonAdapter3) :
  JsonAdapter<TravelCardCountryListDto>() {
  private val options: Scheduler3 = Scheduler3.of("countryTravelCards")

  /**
   * The adapter is built from List<TravelcardCountryDto>, so each element is parsed as a
   * TravelcardCountryDto.
   */
  private val countryTravelCardsAdapter: JsonAdapter<List<TravelcardCountryDto>> =
    moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
      TravelcardCountryDto::class.java), emptySet(),
      "countryTravelCards")

  override fun fromJson(reader: JsonReader): TravelCardCountryListDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var countryTravelCards: List<TravelcardCountryDto>? = null
    var countryTravelCards_isMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryTravelCards = countryTravelCardsAdapter.fromJson(reader)
          // A null list is an error, but an empty list [] is accepted.
          if (countryTravelCards == null) {
            _errorMessages = TextUtils2.errorSetWithMessage(
              inferredName = "countryTravelCards",
              declaredName = "countryTravelCards",
              reader = reader,
              _errorMessages = _errorMessages,
            )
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
    // This covers an absent key; an explicit null was already reported inside the loop.
    if (!countryTravelCards_isMissing && countryTravelCards == null) {
      _errorMessages = TextUtils2.errorSetFromMessage(
        inferredName = "countryTravelCards",
        declaredName = "countryTravelCards",
        reader = reader,
        _errorMessages = _errorMessages
      )
    }
    if (_errorMessages.isEmpty()) {
      // The !! holds because a null list always adds an error.
      return TravelCardCountryListDto(countryTravelCards = countryTravelCards!!)
    } else {
      Logger4.throwMissingFields(errorDetails =
        _errorMessages.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: TravelCardCountryListDto?) {
    if (value_ == null) {
      // throwNullValue must not return, because value_ is used below as non-null.
      ServiceCallDispatcher.throwNullValue()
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
