package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.PlaceDto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TypeTokenFactory

/**
 * All three lists are optional. An absent key yields an empty list, but an explicit null is an
 * error.
 */
class PlacesResponseDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<PlacesResponseDto>() {
  /**
   * Order must match the when indices: 0 places, 1 countries, 2 topCountries.
   */
  private val options: Scheduler3 = Scheduler3.of("places", "countries",
      "topCountries")

  private val listOfPlaceDtoAdapter: JsonAdapter<List<PlaceDto>> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java, PlaceDto::class.java),
      emptySet(), "places")

  /**
   * Used for both countries and topCountries.
   */
  private val listOfCountryDtoAdapter: JsonAdapter<List<CountryDto>> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java, CountryDto::class.java),
      emptySet(), "countries")

  public override fun read(reader: JsonReader): PlacesResponseDto? {
    var errorString: Set<String> = emptySet()
    var places: List<PlaceDto>? = null
    var countries: List<CountryDto>? = null
    var topCountries: List<CountryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = listOfPlaceDtoAdapter.read(reader)
          // No error flag is kept for these fields because there is no missing check for them.
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("places", "places", reader, errorString)
          } else {
            places = nonNullable
          }
        }
        1 -> {
          val nonNullable = listOfCountryDtoAdapter.read(reader)
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("countries", "countries", reader, errorString)
          } else {
            countries = nonNullable
          }
        }
        2 -> {
          val nonNullable = listOfCountryDtoAdapter.read(reader)
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("topCountries", "topCountries", reader, errorString)
          } else {
            topCountries = nonNullable
          }
        }
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent lists default to empty; for example {"places":[]} gives empty countries and
    // topCountries.
    if (errorString.isEmpty()) {
      val result = PlacesResponseDto(
          places = places ?: emptyList(),
          countries = countries ?: emptyList(),
          topCountries = topCountries ?: emptyList()
      )
      return result
    } else {
      // If fail returns, null is returned instead of a partial response.
      ArgumentChecker.fail(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun write(writer: JsonWriter, value_: PlacesResponseDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("places")
    listOfPlaceDtoAdapter.write(writer, value_.places)
    writer.name("countries")
    listOfCountryDtoAdapter.write(writer, value_.countries)
    writer.name("topCountries")
    listOfCountryDtoAdapter.write(writer, value_.topCountries)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"PlacesResponseDto"})"
}
