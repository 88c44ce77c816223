/*
 * Moshi adapter that reads and writes JourneyCompanionStopMetadataDto, with hand-written null
 * checks for its two non-null fields, placeReference and coordinates. fromJson walks the object
 * key by key and hands each value to a delegate adapter that is fetched once from Moshi at
 * construction. It collects every required-field problem in one set and then throws a single
 * JsonDataException. toJson writes the five keys in a fixed order through the same delegates, so
 * the key names match on both sides.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class JourneyCompanionStopMetadataDtoJsonAdapter(moshi: Moshi):
  JsonAdapter<JourneyCompanionStopMetadataDto>() {
  /**
   * selectName returns the position of the key in this list, so this order must match the branch
   * numbers 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "placeReference",
      "arrivalDateTime",
      "departureDateTime",
      "coordinates",
      "stopStatus"
  )

  private val placeReferenceAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "placeReference"
  )

  /**
   * fromJson and toJson use this one adapter for both arrivalDateTime and departureDateTime.
   */
  private val dateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
      ZonedDateTime::class.java, emptySet(), "arrivalDateTime"
  )

  private val coordinatesAdapter: JsonAdapter<CoordinatesDto> = moshi.adapter(
      CoordinatesDto::class.java, emptySet(), "coordinates"
  )

  private val stopStatusAdapter: JsonAdapter<StopStatus?> = moshi.adapter(
      StopStatus::class.java, emptySet(), "stopStatus"
  )

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): JourneyCompanionStopMetadataDto? {
    var placeReference: String? = null
    var arrivalDateTime: ZonedDateTime? = null
    var departureDateTime: ZonedDateTime? = null
    var coordinates: CoordinatesDto? = null
    var stopStatus: StopStatus? = null
    var missingFields: Set<String> = emptySet()

    reader.beginObject()
    // These flags are set when a required key was present but held JSON null. That case is already
    // reported, so the checks after the loop do not report the field again as missing.
    var placeReferenceNonnull = false
    var coordinatesNonnull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = placeReferenceAdapter.fromJson(reader)
          if (result != null) {
            placeReference = result
          } else {
            missingFields = JsonErrors.unexpectedNull("placeReference","placeReference",reader,missingFields)
            placeReferenceNonnull = true
          }
        }
        1 -> {
          arrivalDateTime = dateTimeAdapter.fromJson(reader)
        }
        2 -> {
          departureDateTime = dateTimeAdapter.fromJson(reader)
        }
        3 -> {
          val result = coordinatesAdapter.fromJson(reader)
          if (result != null) {
            coordinates = result
          } else {
            missingFields = JsonErrors.unexpectedNull("coordinates","coordinates",reader,missingFields)
            coordinatesNonnull = true
          }
        }
        4 -> {
          stopStatus = stopStatusAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys not in options are dropped. Both the name and its whole value are skipped, so the
          // reader moves on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here was either never seen or already reported as an
    // explicit null. Only the first case adds a missing-property entry.
    if (placeReference == null && placeReferenceNonnull.not()) {
      missingFields = JsonErrors.missingProperty("placeReference","placeReference",reader,missingFields)
    }
    if (coordinates == null && coordinatesNonnull.not()) {
      missingFields = JsonErrors.missingProperty("coordinates","coordinates",reader,missingFields)
    }
    // All problems are joined with newlines into one exception, so a payload that lacks both
    // placeReference and coordinates reports both at once.
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
      return null
    }
    // The casts rely on every null required field having added an entry to missingFields above.
    // Nullable fields are passed as read, so an absent key and an explicit null both give null.
    return JourneyCompanionStopMetadataDto(
        placeReference = placeReference as String,
        arrivalDateTime = arrivalDateTime,
        departureDateTime = departureDateTime,
        coordinates = coordinates as CoordinatesDto,
        stopStatus = stopStatus
    )
  }

  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionStopMetadataDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("placeReference")
    placeReferenceAdapter.toJson(writer, value.placeReference)
    writer.name("arrivalDateTime")
    dateTimeAdapter.toJson(writer, value.arrivalDateTime)
    writer.name("departureDateTime")
    dateTimeAdapter.toJson(writer, value.departureDateTime)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.name("stopStatus")
    stopStatusAdapter.toJson(writer, value.stopStatus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionStopMetadataDto)"
}
