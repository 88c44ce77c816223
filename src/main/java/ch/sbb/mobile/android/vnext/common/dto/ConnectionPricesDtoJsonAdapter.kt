/*
 * Converts ConnectionPricesDto to and from a JSON object with a single key, tripPrices. The list
 * under that key is handled by a list adapter obtained from the given Moshi instance.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectionPricesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionPricesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tripPrices")

  private val tripPricesAdapter: JsonAdapter<List<TripPriceInfoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TripPriceInfoDto::class.java), emptySet(), "tripPrices")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionPricesDto)"

  /**
   * Keys other than tripPrices are skipped along with their values. If tripPrices is absent the
   * DTO gets null, and if the key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): ConnectionPricesDto {
    reader.beginObject()
    var tripPrices: List<TripPriceInfoDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tripPrices = tripPricesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ConnectionPricesDto(tripPrices
    )
  }

  /**
   * A null value is rejected, and the tripPrices key is always written.
   */
  override fun toJson(writer: JsonWriter, value: ConnectionPricesDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("tripPrices"); tripPricesAdapter.toJson(writer, value.tripPrices)
    writer.endObject()
  }
}
