/*
 * Converts RoutePricesPerDayResponseDto to and from a JSON object whose only known key is
 * routePricesPerDay. The list is required and is not defaulted, so either a missing key or a null
 * value makes fromJson throw a JsonDataException. Each element is read by the
 * RoutePricesPerDateDto adapter, so one bad entry fails the whole response.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class RoutePricesPerDayResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoutePricesPerDayResponseDto>() {
  /**
   * This list has a single entry, so selectName returns 0 for routePricesPerDay and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routePricesPerDay")

  private val listOfRoutePricesPerDateDtoAdapter: JsonAdapter<List<RoutePricesPerDateDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RoutePricesPerDateDto::class.java), emptySet(), "routePricesPerDay")

  public override fun fromJson(reader: JsonReader): RoutePricesPerDayResponseDto? {
    var errorString: Set<String> = emptySet()
    var routePricesPerDay: List<RoutePricesPerDateDto>? = null
    // Distinguishes an explicit null, which is already reported, from an absent key, which the
    // check after the loop reports.
    var routePricesPerDayError = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = listOfRoutePricesPerDateDtoAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("routePricesPerDay", "routePricesPerDay", reader, errorString)
            routePricesPerDayError = true
          } else {
            routePricesPerDay = nonNullable
          }
        }
        -1 -> {
          // Other keys and their values are skipped, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!routePricesPerDayError && routePricesPerDay == null) {
      errorString = JsonErrors.missingProperty("routePricesPerDay", "routePricesPerDay", reader, errorString)
    }
    // An empty list is accepted: {"routePricesPerDay": []} builds a response with no entries.
    if (errorString.isEmpty()) {
      val result = RoutePricesPerDayResponseDto(
          routePricesPerDay = routePricesPerDay!!
      )
      return result
    } else {
      throw JsonDataException(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoutePricesPerDayResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routePricesPerDay")
    listOfRoutePricesPerDateDtoAdapter.toJson(writer, value_.routePricesPerDay)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"RoutePricesPerDayResponseDto"})"
}
