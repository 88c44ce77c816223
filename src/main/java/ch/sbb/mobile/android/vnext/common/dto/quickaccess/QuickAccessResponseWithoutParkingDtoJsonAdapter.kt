/*
 * Reads and writes QuickAccessResponseWithoutParkingDto, a JSON object whose only recognised key
 * is "stops". fromJson hands that section to the StopSectionDto adapter and skips every other key.
 * It throws a JsonDataException if stops was null or never appeared. toJson writes just that one
 * key.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessResponseWithoutParkingDtoJsonAdapter(
  factory: Moshi,
) : JsonAdapter<QuickAccessResponseWithoutParkingDto>() {
  /**
   * With a single name, selectName yields 0 for "stops" and -1 for everything else.
   */
  val options: JsonReader.Options = JsonReader.Options.of("stops")

  val stopsAdapter: JsonAdapter<StopSectionDto> = factory.adapter(StopSectionDto::class.java, emptySet(),
      "stops")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessResponseWithoutParkingDto" +
      ")"

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): QuickAccessResponseWithoutParkingDto? {
    reader.beginObject()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var stops: StopSectionDto? = null
    var stopsWasNull: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A "parkings" key, if the input has one, lands here and is discarded with its value, so
          // a full response can be read with this adapter.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stopsAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("stops", "stops", reader, errors)
            stopsWasNull = true
          } else {
            stops = value
          }
        }
      }
    }
    reader.endObject()
    // Skipped when stops arrived as null, since that case was already reported as unexpected null.
    if (!stopsWasNull && stops == null) {
      errors = JsonErrors.missingProperty("stops", "stops", reader, errors)
    }
    if (errors.size == 0) {
      // stops!! is reached only after the checks above have reported a stops value that is still
      // null.
      return QuickAccessResponseWithoutParkingDto(
        stops = stops!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: QuickAccessResponseWithoutParkingDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("stops")
    this.stopsAdapter.toJson(writer, value.stops)
    writer.endObject()
  }
}
