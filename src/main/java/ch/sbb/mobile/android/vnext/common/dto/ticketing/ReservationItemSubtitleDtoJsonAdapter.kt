/*
 * Reads and writes ReservationItemSubtitleDto as JSON with Moshi. occupancy and displayMode are
 * required, and reservationHint may be null or absent. fromJson skips unknown keys and collects a
 * message for each required field that was null or never present. It throws one JsonDataException
 * when any were collected, and otherwise builds the DTO. toJson rejects a null DTO and writes the
 * three fields in the same order as the options list.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.Occupancy

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationItemSubtitleDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationItemSubtitleDto>() {
  private val options = JsonReader.Options.of("occupancy", "reservationHint", "displayMode")

  private val occupancyAdapter: JsonAdapter<Occupancy> =
      moshi.adapter(Occupancy::class.java, emptySet(), "occupancy")

  private val reservationHintAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reservationHint")

  private val displayModeAdapter: JsonAdapter<ReservationSubtitleDisplayMode> =
      moshi.adapter(
          ReservationSubtitleDisplayMode::class.java,
          emptySet(), "displayMode"
      )

  override fun fromJson(reader: JsonReader): ReservationItemSubtitleDto? {
    var s0: Occupancy? = null
    var s1: String? = null
    var s2: ReservationSubtitleDisplayMode? = null
    var missingProperties = setOf<String>()
    // These are set only when the key was present with a JSON null, so the checks after the loop
    // report absent keys without reporting a null one a second time.
    var occupancyWasNull = false
    var displayModeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          s0 = occupancyAdapter.fromJson(reader)
          if (s0 == null) {
            missingProperties = JsonErrors.unexpectedNull("occupancy", "occupancy", reader, missingProperties)
            occupancyWasNull = true
          }
        }

        // reservationHint is nullable, so a null or missing value is kept without any error entry.
        1 -> {
          s1 = reservationHintAdapter.fromJson(reader)
        }

        2 -> {
          s2 = displayModeAdapter.fromJson(reader)
          if (s2 == null) {
            missingProperties = JsonErrors.unexpectedNull("displayMode", "displayMode", reader, missingProperties)
            displayModeWasNull = true
          }
        }
      }
    }
    reader.endObject()

    // A required value that is still null without its flag was never in the JSON and is recorded
    // as missing. For example, an object with only reservationHint gets a missing entry for both
    // occupancy and displayMode and throws.
    if (!occupancyWasNull && s0 == null) {
      missingProperties = JsonErrors.missingProperty("occupancy", "occupancy", reader, missingProperties)
    }

    if (!displayModeWasNull && s2 == null) {
      missingProperties = JsonErrors.missingProperty("displayMode", "displayMode", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        ReservationItemSubtitleDto(occupancy = s0!!, reservationHint = s1, displayMode = s2!!)
      }
      else -> {
        throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  /**
   * Writing a null DTO throws instead of producing JSON null. Callers that need nulls use the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: ReservationItemSubtitleDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("occupancy")
    occupancyAdapter.toJson(writer, value.occupancy)
    writer.name("reservationHint")
    reservationHintAdapter.toJson(writer, value.reservationHint)
    writer.name("displayMode")
    displayModeAdapter.toJson(writer, value.displayMode)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationItemSubtitleDto)"
  }
}
