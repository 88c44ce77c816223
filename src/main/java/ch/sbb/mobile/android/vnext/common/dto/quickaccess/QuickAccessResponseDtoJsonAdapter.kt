/*
 * Decodes and encodes QuickAccessResponseDto, the object that holds the "stops" and "parkings"
 * sections. Each section goes to the adapter that Moshi returns for StopSectionDto or
 * ParkingSectionDto, so nested validation happens there. Any exception that a nested adapter
 * throws leaves this fromJson at once rather than joining errors. This adapter only checks that
 * both sections are present and non-null, and it collects those problems until the object has been
 * read.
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
class QuickAccessResponseDtoJsonAdapter(
  factory: Moshi,
) : JsonAdapter<QuickAccessResponseDto>() {
  /**
   * Index 0 is "stops" and index 1 is "parkings".
   */
  val options: JsonReader.Options = JsonReader.Options.of("stops", "parkings")

  val stopsAdapter: JsonAdapter<StopSectionDto> = factory.adapter(StopSectionDto::class.java, emptySet(),
      "stops")

  val parkingsAdapter: JsonAdapter<ParkingSectionDto> = factory.adapter(ParkingSectionDto::class.java,
      emptySet(), "parkings")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessResponseDto" + ")"

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): QuickAccessResponseDto? {
    reader.beginObject()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var stops: StopSectionDto? = null
    var parkings: ParkingSectionDto? = null
    // These flags keep a section sent as null from being reported a second time as missing.
    var stopsWasNull: Boolean = false
    var parkingsWasNull: Boolean = false
    while (reader.hasNext()) {
      // Unknown top-level keys are skipped along with their values.
      when (reader.selectName(options)) {
        -1 -> {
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
        1 -> {
          // The adapter for ParkingSectionDto decodes the whole nested object; any exception it
          // throws ends this method before the null check runs.
          val value = parkingsAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("parkings", "parkings", reader, errors)
            parkingsWasNull = true
          } else {
            parkings = value
          }
        }
      }
    }
    reader.endObject()
    // If both keys are missing, both reports are added before the single throw below, so neither
    // hides the other.
    if (!stopsWasNull && stops == null) {
      errors = JsonErrors.missingProperty("stops", "stops", reader, errors)
    }
    if (!parkingsWasNull && parkings == null) {
      errors = JsonErrors.missingProperty("parkings", "parkings", reader, errors)
    }
    if (errors.size == 0) {
      // stops!! and parkings!! depend on the checks above having reported every section that is
      // still null.
      return QuickAccessResponseDto(
        stops = stops!!,
        parkings = parkings!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: QuickAccessResponseDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Each section is written through its own adapter, in the order stops, then parkings.
    writer.beginObject()
    writer.name("stops")
    this.stopsAdapter.toJson(writer, value.stops)
    writer.name("parkings")
    this.parkingsAdapter.toJson(writer, value.parkings)
    writer.endObject()
  }
}
