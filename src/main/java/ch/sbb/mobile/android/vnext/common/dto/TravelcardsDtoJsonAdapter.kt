/*
 * Moshi adapter for TravelcardsDto in which "abos" is optional on input: an explicit null records
 * an error and leads to a JsonDataException, while a missing key is not an error.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TravelcardsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelcardsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("abos")

  /**
   * Element decoding is left to whatever adapter Moshi provides for SwissPassTravelCardDto.
   */
  private val abosAdapter: JsonAdapter<List<SwissPassTravelCardDto>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      SwissPassTravelCardDto::class.java), emptySet(), "abos")

  override fun fromJson(reader: JsonReader): TravelcardsDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var abos: List<SwissPassTravelCardDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          abos = abosAdapter.fromJson(reader)
          // No _isMissing flag is kept here, so {"abos":null} throws while {} succeeds.
          if (abos == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "abos",
              "abos",
              reader,
              _errorMessages)
          }
        }
        -1 -> {
          // selectName leaves an unknown name unconsumed, so it is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errorMessages.isEmpty()) {
      // An absent "abos" key falls back to an empty list
      return TravelcardsDto(abos = abos ?: emptyList())
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  /**
   * Always writes the abos key, so a decoded {} is written back as {"abos":[]}.
   */
  override fun toJson(writer: JsonWriter, value_: TravelcardsDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abos")
    abosAdapter.toJson(writer, value_.abos)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("TravelcardsDto").append(')')
  }
}
