/*
 * Converts PlacesResponseDto to and from JSON with the list keys places, countries and
 * topCountries. None of the keys is required: an absent list becomes an empty list. A list given
 * explicitly as null is recorded as an error instead, and fromJson then throws a JsonDataException
 * with every collected message joined by newlines. toJson always writes all three keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.PlaceDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PlacesResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places", "countries",
      "topCountries")

  private val listOfPlaceDtoAdapter: JsonAdapter<List<PlaceDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceDto::class.java),
      emptySet(), "places")

  /**
   * One list adapter serves both countries and topCountries, since both hold CountryDto elements.
   */
  private val listOfCountryDtoAdapter: JsonAdapter<List<CountryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryDto::class.java),
      emptySet(), "countries")

  public override fun fromJson(reader: JsonReader): PlacesResponseDto? {
    var errorString: Set<String> = emptySet()
    var places: List<PlaceDto>? = null
    var countries: List<CountryDto>? = null
    var topCountries: List<CountryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is places, 1 is countries, 2 is topCountries,
      // and -1 is any other key.
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = listOfPlaceDtoAdapter.fromJson(reader)
          // A JSON null here is an error, not a default; no flag is kept because an absent key is
          // not an error either.
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("places", "places", reader, errorString)
          } else {
            places = nonNullable
          }
        }
        1 -> {
          val nonNullable = listOfCountryDtoAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("countries", "countries", reader, errorString)
          } else {
            countries = nonNullable
          }
        }
        2 -> {
          val nonNullable = listOfCountryDtoAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("topCountries", "topCountries", reader, errorString)
          } else {
            topCountries = nonNullable
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errorString.isEmpty()) {
      // Example: input {"places": []} yields an empty places list, and countries and topCountries
      // default to empty lists.
      val result = PlacesResponseDto(
          places = places ?: emptyList(),
          countries = countries ?: emptyList(),
          topCountries = topCountries ?: emptyList()
      )
      return result
    } else {
      throw JsonDataException(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PlacesResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    listOfPlaceDtoAdapter.toJson(writer, value_.places)
    writer.name("countries")
    listOfCountryDtoAdapter.toJson(writer, value_.countries)
    writer.name("topCountries")
    listOfCountryDtoAdapter.toJson(writer, value_.topCountries)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"PlacesResponseDto"})"
}
