/*
 * Converts OriginDto to and from a JSON object with keys uic, name and coordinates. fromJson reads
 * the object in one pass and gathers every problem into a set of messages. It then either builds
 * the DTO or throws one JsonDataException that joins those messages with newlines. toJson writes
 * the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OriginDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OriginDto>() {
  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uic", "name", "coordinates")

  /**
   * Shared by uic and name; the last argument names the field only for error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uic")

  private val coordinatesAdapter: JsonAdapter<CoordinatesDto?> =
      moshi.adapter(CoordinatesDto::class.java, emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): OriginDto? {
    var errorString: Set<String> = emptySet()
    var uic: String? = null
    // Set when uic is given as null, so the check after the loop does not also report it as
    // missing; a later non-null uic does not clear it.
    var uicError = false
    var name: String? = null
    var nameError = false
    var coordinates: CoordinatesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = stringAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("uic", "uic", reader, errorString)
            uicError = true
          } else {
            uic = nonNullable
          }
        }
        1 -> {
          val nonNullable = stringAdapter.fromJson(reader)
          if (nonNullable == null) {
            errorString = JsonErrors.unexpectedNull("name", "name", reader, errorString)
            nameError = true
          } else {
            name = nonNullable
          }
        }
        // Coordinates are optional: an absent or null value leaves the field null without an
        // error.
        2 -> coordinates = coordinatesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!uicError && uic == null) {
      errorString = JsonErrors.missingProperty("uic", "uic", reader, errorString)
    }
    if (!nameError && name == null) {
      errorString = JsonErrors.missingProperty("name", "name", reader, errorString)
    }
    if (errorString.isEmpty()) {
      // Reached only with an empty error set, which requires that uic and name were both read as
      // non-null.
      val result = OriginDto(
          uic = uic!!,
          name = name!!,
          coordinates = coordinates
      )
      return result
    } else {
      throw JsonDataException(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OriginDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uic")
    stringAdapter.toJson(writer, value_.uic)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"OriginDto"})"
}
