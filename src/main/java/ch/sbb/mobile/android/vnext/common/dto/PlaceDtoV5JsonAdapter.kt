/*
 * Converts a PlaceDtoV5 to and from a JSON object with the keys displayName, identifier, placeType
 * and coordinates, each handled by a delegate adapter taken from the Moshi instance at
 * construction. fromJson accepts keys in any order and skips unknown ones. It gathers every null
 * or missing required field into one JsonDataException, and only identifier may be null or absent.
 * toJson writes the four keys in a fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceDtoV5JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceDtoV5>() {
  /**
   * selectName returns indices 0 to 3 in this order, and each index picks its branch of the when
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "identifier",
      "placeType", "coordinates")

  private val displayNameAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "displayName")

  private val identifierAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "identifier")

  private val placeTypeAdapter: JsonAdapter<PlaceType> =
    moshi.adapter(PlaceType::class.java, emptySet(), "placeType")

  private val coordinatesAdapter: JsonAdapter<CoordinatesDtoV5> =
    moshi.adapter(CoordinatesDtoV5::class.java, emptySet(), "coordinates")

  override fun fromJson(reader: JsonReader): PlaceDtoV5 {
    var errors: Set<String?> = emptySet()
    var displayName: String? = null
    var identifier: String? = null
    var placeType: PlaceType? = null
    var coordinates: CoordinatesDtoV5? = null

    reader.beginObject()
    // Set when the key is seen, even with a null value, so the checks after the loop report a
    // missing key and an explicit null as different errors, never both for one field.
    var `displayName$_set` = false
    var `placeType$_set` = false
    var `coordinates$_set` = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = displayNameAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("displayName", "displayName", reader).message
          } else {
            displayName = value
          }
          `displayName$_set` = true
        }
        1 -> {
          // Optional: stored as read, so a null and an absent key both leave identifier null.
          identifier = identifierAdapter.fromJson(reader)
        }
        2 -> {
          val value = placeTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("placeType", "placeType", reader).message
          } else {
            placeType = value
          }
          `placeType$_set` = true
        }
        3 -> {
          val value = coordinatesAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("coordinates",
                "coordinates", reader).message
          } else {
            coordinates = value
          }
          `coordinates$_set` = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, an object holding only identifier gets three missing-property messages, one per
    // required field, joined by newlines into one exception.
    if ((displayName == null) && !`displayName$_set`) {
      errors = errors + Util.missingProperty("displayName", "displayName", reader).message
    }
    if ((placeType == null) && !`placeType$_set`) {
      errors = errors + Util.missingProperty("placeType", "placeType", reader).message
    }
    if ((coordinates == null) && !`coordinates$_set`) {
      errors = errors + Util.missingProperty("coordinates", "coordinates", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! calls cannot fail, because any required field still null has already produced an
    // error and thrown.
    return PlaceDtoV5(
        displayName = displayName!!,
        identifier = identifier,
        placeType = placeType!!,
        coordinates = coordinates!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceDtoV5?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("identifier")
    identifierAdapter.toJson(writer, value.identifier)
    writer.name("placeType")
    placeTypeAdapter.toJson(writer, value.placeType)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"PlaceDtoV5"})"
  }
}
