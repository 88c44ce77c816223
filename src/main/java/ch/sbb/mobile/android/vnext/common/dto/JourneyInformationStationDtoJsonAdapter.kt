/*
 * Reads and writes a JourneyInformationStationDto as a JSON object whose keys are mostly German
 * (haltestelleName, gleis, belegungErste, partialZuglauf), while the Kotlin properties use English
 * names. fromJson walks the object once. It matches each key against the options table and hands
 * the value to a delegate adapter that was taken from the Moshi instance at construction. It
 * gathers every null or missing-field problem before failing with one JsonDataException. A bit
 * mask records which of the four defaulted parameters were read, and that choice decides between
 * the plain constructor and the default-filling one. toJson writes all twelve keys in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.journeyinformation.model.JourneyStationPosition
import ch.sbb.mobile.android.vnext.common.model.Occupancy as OccupancyLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyInformationStationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JourneyInformationStationDto>() {
  /**
   * Key order matters: selectName returns the index of the matched key in this list, and the when
   * branches in fromJson use those indices, so inserting or reordering a key shifts every branch
   * after it; toJson spells the same keys out again by hand.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "haltestelleName", "abfahrtTime", "ankunftTime", "gleis", "trackLabelAccessibility",
      "trackLabel", "belegungErste", "belegungZweite", "realtimeInfo", "virtual", "partialZuglauf",
      "serviceAttributes",
    )

  /**
   * Delegate for the required station name; the null check in fromJson turns a JSON null read
   * through it into an error instead of accepting it.
   */
  private val stationNameAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(), "stationName"
    )

  /**
   * Shared by all five optional string fields (departure, arrival, track and both track labels),
   * whose values are stored exactly as read.
   */
  private val departureTimeAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(), "departureTime"
    )

  /**
   * Used for both belegungErste and belegungZweite.
   */
  private val occupancyAdapter: JsonAdapter<OccupancyLevel> =
    moshi.adapter(
      OccupancyLevel::class.java,
      emptySet(), "occupancyFirst"
    )

  /**
   * Nullable target: realtimeInfo is stored without a null check, so an absent key and a JSON null
   * both leave it null.
   */
  private val realtimeInfoAdapter: JsonAdapter<RealtimeInfoStationDto?> =
    moshi.adapter(
      RealtimeInfoStationDto::class.java,
      emptySet(), "realtimeInfo"
    )

  private val virtualAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.java,
      emptySet(), "virtual"
    )

  /**
   * Reads the value stored under the JSON key partialZuglauf, which becomes stationPosition.
   */
  private val stationPositionAdapter: JsonAdapter<JourneyStationPosition> =
    moshi.adapter(
      JourneyStationPosition::class.java,
      emptySet(), "stationPosition"
    )

  /**
   * The List<String> type is built with Types.newParameterizedType because a plain class literal
   * cannot carry the element type.
   */
  private val serviceAttributesAdapter: JsonAdapter<List<String>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        String::class.java
      ),
      emptySet(), "serviceAttributes"
    )

  override fun fromJson(reader: JsonReader): JourneyInformationStationDto {
    // Problems are gathered here instead of thrown at once, so one exception can name every bad or
    // missing field; being a Set, it keeps identical messages only once.
    var errors: Set<String?> = emptySet()
    var stationName: String? = null
    var departureTime: String? = null
    var arrivalTime: String? = null
    var track: String? = null
    var trackLabelAccessibility: String? = null
    var trackLabel: String? = null
    var occupancyFirst: OccupancyLevel? = null
    var occupancySecond: OccupancyLevel? = null
    var realtimeInfo: RealtimeInfoStationDto? = null
    var virtual = false
    var stationPosition: JourneyStationPosition? = null
    var serviceAttributes: List<String>? = null
    // Bits still set mark parameters that take the constructor's default value.
    var mask = -1

    reader.beginObject()
    // These flags record that the key was present even when its value was null, so the checks
    // after the loop report an absent key as missing and a present null only as an unexpected
    // null, never both.
    var `stationName$_set` : Boolean = false
    var `stationPosition$_set` : Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          {
            val value = stationNameAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "stationName",
                "haltestelleName", reader
              ).message
            } else {
              stationName = value
            }
            `stationName$_set` = true
          }
        1 ->
          {
            // No null check: a null or absent abfahrtTime just leaves departureTime null, and
            // branches 2 to 5 treat their strings the same way.
            departureTime = departureTimeAdapter.fromJson(reader)
          }
        2 ->
          {
            arrivalTime = departureTimeAdapter.fromJson(reader)
          }
        3 ->
          {
            track = departureTimeAdapter.fromJson(reader)
          }
        4 ->
          {
            trackLabelAccessibility = departureTimeAdapter.fromJson(reader)
          }
        5 ->
          {
            trackLabel = departureTimeAdapter.fromJson(reader)
          }
        6 ->
          {
            val value = occupancyAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "occupancyFirst",
                "belegungErste", reader
              ).message
            } else {
              occupancyFirst = value
            }
            // Clears bit 6, the position of occupancyFirst among the constructor parameters, to
            // mark it as supplied; the bit is cleared even after a null, but that case already
            // holds an error and will throw.
            mask = mask and 0x40.inv()
          }
        7 ->
          {
            val value = occupancyAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "occupancySecond",
                "belegungZweite", reader
              ).message
            } else {
              occupancySecond = value
            }
            // Bit 7 matches occupancySecond, the eighth constructor parameter.
            mask = mask and 0x80.inv()
          }
        8 ->
          {
            realtimeInfo = realtimeInfoAdapter.fromJson(reader)
          }
        9 ->
          {
            val value = virtualAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "virtual",
                "virtual", reader
              ).message
            } else {
              virtual = value
            }
            // Bit 9 matches virtual; when the key is absent the bit stays set and the false held
            // in the local is replaced by the constructor's declared default.
            mask = mask and 0x200.inv()
          }
        10 ->
          {
            val value = stationPositionAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "stationPosition",
                "partialZuglauf", reader
              ).message
            } else {
              stationPosition = value
            }
            // stationPosition has no default, so its presence is tracked with a flag rather than a
            // mask bit.
            `stationPosition$_set` = true
          }
        11 ->
          {
            val value = serviceAttributesAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull(
                "serviceAttributes",
                "serviceAttributes", reader
              ).message
            } else {
              serviceAttributes = value
            }
            // Bit 11 matches serviceAttributes, the last constructor parameter.
            mask = mask and 0x800.inv()
          }
        -1 ->
          {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()

    // Required keys that never appeared are reported by property and JSON name, for example
    // stationName via haltestelleName.
    if ((stationName == null) && !`stationName$_set`) {
      errors = errors + Util.missingProperty("stationName", "haltestelleName", reader).message
    }
    if ((stationPosition == null) && !`stationPosition$_set`) {
      errors = errors + Util.missingProperty("stationPosition", "partialZuglauf", reader).message
    }
    // Messages are joined one per line, and nothing is constructed when any check failed, which is
    // why the !! calls below cannot fail.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -2753 is -1 with bits 6, 7, 9 and 11 cleared (-1 - 64 - 128 - 512 - 2048), meaning all four
    // defaulted keys were read, so the ordinary constructor is called. If, say, serviceAttributes
    // was absent, the mask ends at -705 with bit 11 still set. The constructor below is then found
    // by reflection, with the mask and a trailing null marker appended. It uses the declared
    // default for every parameter whose bit is still set.
    if (mask == -2753) {
      return JourneyInformationStationDto(
          stationName = stationName!!,
          departureTime = departureTime,
          arrivalTime = arrivalTime,
          track = track,
          trackLabelAccessibility = trackLabelAccessibility,
          trackLabel = trackLabel,
          occupancyFirst = occupancyFirst!!,
          occupancySecond = occupancySecond!!,
          realtimeInfo = realtimeInfo,
          virtual = virtual,
          stationPosition = stationPosition!!,
          serviceAttributes = serviceAttributes!!,
      )
    }
    // Parameters missing from the JSON take their default values through the synthetic constructor.
    return JourneyInformationStationDto::class.java
      .getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        OccupancyLevel::class.java,
        OccupancyLevel::class.java,
        RealtimeInfoStationDto::class.java,
        Boolean::class.javaPrimitiveType,
        JourneyStationPosition::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      )
      .newInstance(
        stationName,
        departureTime,
        arrivalTime,
        track,
        trackLabelAccessibility,
        trackLabel,
        occupancyFirst,
        occupancySecond,
        realtimeInfo,
        virtual,
        stationPosition,
        serviceAttributes,
        mask,
        null,
      )
  }

  /**
   * Throws on a null DTO instead of writing JSON null; callers that need null output must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: JourneyInformationStationDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key under its JSON name in the same order as the options table, mapping
    // properties back, for example track to gleis and stationPosition to partialZuglauf.
    writer.beginObject()
    writer.name("haltestelleName")
    stationNameAdapter.toJson(writer, value.stationName)

    writer.name("abfahrtTime")
    departureTimeAdapter.toJson(writer, value.departureTime)

    writer.name("ankunftTime")
    departureTimeAdapter.toJson(writer, value.arrivalTime)

    writer.name("gleis")
    departureTimeAdapter.toJson(writer, value.track)

    writer.name("trackLabelAccessibility")
    departureTimeAdapter.toJson(writer, value.trackLabelAccessibility)

    writer.name("trackLabel")
    departureTimeAdapter.toJson(writer, value.trackLabel)

    writer.name("belegungErste")
    occupancyAdapter.toJson(writer, value.occupancyFirst)

    writer.name("belegungZweite")
    occupancyAdapter.toJson(writer, value.occupancySecond)

    writer.name("realtimeInfo")
    realtimeInfoAdapter.toJson(writer, value.realtimeInfo)

    writer.name("virtual")
    virtualAdapter.toJson(writer, value.virtual)

    writer.name("partialZuglauf")
    stationPositionAdapter.toJson(writer, value.stationPosition)

    writer.name("serviceAttributes")
    serviceAttributesAdapter.toJson(writer, value.serviceAttributes)

    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed, naming the DTO type it handles.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(${"JourneyInformationStationDto"})"
  }
}
