/*
 * Moshi adapter for JourneyCompanionTransportInfoDto, in which transportDesignation is required
 * and direction is optional with a constructor default. fromJson records in a bit mask whether the
 * direction key appeared and picks the matching constructor call. An absent key therefore takes
 * the declared default, while an explicit JSON null is passed as null. toJson always writes both
 * keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JourneyCompanionTransportInfoDtoJsonAdapter(moshi: Moshi):
  JsonAdapter<JourneyCompanionTransportInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "transportDesignation", "direction"
  )

  private val transportDesignationAdapter: JsonAdapter<TransportDesignationDto> =
      moshi.adapter(TransportDesignationDto::class.java, emptySet(),
      "transportDesignation")

  private val directionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "direction")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): JourneyCompanionTransportInfoDto? {
    var transportDesignation: TransportDesignationDto? = null
    var direction: String? = null
    var missingFields: Set<String> = emptySet()

    reader.beginObject()
    // Set when transportDesignation held JSON null. That case is already reported, so the check
    // after the loop does not report it again as missing.
    var transportDesignationNonnull = false
    // bit 1 is cleared once "direction" was present, otherwise its default is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = transportDesignationAdapter.fromJson(reader)
          if (result != null) {
            transportDesignation = result
          } else {
            missingFields = JsonErrors.unexpectedNull("transportDesignation","transportDesignation",reader,missingFields)
            transportDesignationNonnull = true
          }
        }
        1 -> {
          direction = directionAdapter.fromJson(reader)
          // 0xfffffffd has every bit set except bit 1, so starting from -1 this leaves -3, the
          // value tested after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (transportDesignation == null && transportDesignationNonnull.not()) {
      missingFields = JsonErrors.missingProperty("transportDesignation","transportDesignation",reader,missingFields)
    }
    // This is reached with entries only when transportDesignation is missing or null, and the cast
    // below relies on that.
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
      return null
    }
    // Example: an object with only transportDesignation leaves mask0 at -1 and takes the second
    // call, so direction gets its default. Adding "direction":"X" gives -3 and passes X. An
    // explicit "direction":null also gives -3, so the null is passed instead of the declared
    // default.
    return if (mask0 == -3) {
      JourneyCompanionTransportInfoDto(
          transportDesignation = transportDesignation as TransportDesignationDto,
          direction = direction
      )
    } else {
      JourneyCompanionTransportInfoDto(
          transportDesignation = transportDesignation as TransportDesignationDto,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JourneyCompanionTransportInfoDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("transportDesignation")
    transportDesignationAdapter.toJson(writer, value.transportDesignation)
    writer.name("direction")
    directionAdapter.toJson(writer, value.direction)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionTransportInfoDto)"
}
