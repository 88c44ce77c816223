/*
 * Converts a ListOfPlaceDtoV5 to and from a JSON object with a single places array, handing each
 * element to the adapter Moshi supplies for PlaceDtoV5. An absent places key yields an empty list,
 * while an explicit null raises a JsonDataException; toJson requires a non-null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListOfPlaceDtoV5JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListOfPlaceDtoV5>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  /**
   * Built from a parameterized List<PlaceDtoV5> type so that Moshi looks up the element adapter
   * for PlaceDtoV5.
   */
  private val placesAdapter: JsonAdapter<List<PlaceDtoV5>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, PlaceDtoV5::class.java),
      emptySet(), "places"
    )

  override fun fromJson(reader: JsonReader): ListOfPlaceDtoV5 {
    var errors: Set<String?> = emptySet()
    var places: List<PlaceDtoV5>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = placesAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("places", "places", reader).message
          } else {
            places = value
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

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The empty-list default is applied here: places can only be null when the key never appeared,
    // because a null value has already thrown above.
    return ListOfPlaceDtoV5(
      places = places ?: emptyList(),
    )
  }

  override fun toJson(writer: JsonWriter, value: ListOfPlaceDtoV5?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    placesAdapter.toJson(writer, value.places)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"ListOfPlaceDtoV5"})"
  }
}
