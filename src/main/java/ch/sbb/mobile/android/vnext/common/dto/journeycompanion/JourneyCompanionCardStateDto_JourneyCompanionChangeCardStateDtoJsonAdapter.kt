/*
 * Converts between JSON objects and JourneyCompanionChangeCardStateDto for Moshi, using one
 * delegate adapter per property type. fromJson reads the object once and stores each known key in
 * a local variable. It then checks the required properties and builds the DTO through one of two
 * constructor calls, chosen by mask0. Problems with required keys are gathered in
 * _missingProperties and raised together as one JsonDataException after the whole object has been
 * read. toJson writes the same eight keys in options order, and arrival and departure both go
 * through arrivalAdapter because they share a type.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class JourneyCompanionCardStateDto_JourneyCompanionChangeCardStateDtoJsonAdapter(
    moshi: Moshi) : JsonAdapter<JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson match on that index, so reordering this list without the branches sends values to the
   * wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transportChainRtTypes",
      "accessMode",
      "rtPtRideLegInfo",
      "titleMarkdown",
      "footpathDuration",
      "arrival",
      "departure",
      "nextLegTransportInfo")

  /**
   * Delegate adapters are obtained once, at construction, from the Moshi passed in, and are reused
   * on every call; the third argument passes the property name along with the request.
   */
  private val transportChainRtTypesAdapter: JsonAdapter<List<RealtimeType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealtimeType::class.java), emptySet(),
      "transportChainRtTypes")

  private val accessModeAdapter: JsonAdapter<AccessMode> = moshi.adapter(AccessMode::class.java,
      emptySet(), "accessMode")

  private val rtPtRideLegInfoAdapter: JsonAdapter<RtInfoDto?> = moshi.adapter(RtInfoDto::class.java,
      emptySet(), "rtPtRideLegInfo")

  private val titleMarkdownAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "titleMarkdown")

  private val footpathDurationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "footpathDuration")

  private val arrivalAdapter: JsonAdapter<JourneyCompanionLegAnchorDto> =
      moshi.adapter(JourneyCompanionLegAnchorDto::class.java, emptySet(), "arrival")

  private val nextLegTransportInfoAdapter: JsonAdapter<JourneyCompanionTransportInfoDto?> =
      moshi.adapter(JourneyCompanionTransportInfoDto::class.java, emptySet(),
      "nextLegTransportInfo")

  override fun toString(): String =
      "GeneratedJsonAdapter(JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto)"

  /**
   * Each local starts as null; a *Set flag turns true only when its required key arrived with an
   * explicit JSON null.
   */
  override fun fromJson(reader: JsonReader): JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto? {
    reader.beginObject()
    var transportChainRtTypes: List<RealtimeType>? = null
    var transportChainRtTypesSet = false
    var accessMode: AccessMode? = null
    var accessModeSet = false
    var rtPtRideLegInfo: RtInfoDto? = null
    var titleMarkdown: String? = null
    var titleMarkdownSet = false
    var footpathDuration: String? = null
    var arrival: JourneyCompanionLegAnchorDto? = null
    var arrivalSet = false
    var departure: JourneyCompanionLegAnchorDto? = null
    var departureSet = false
    var nextLegTransportInfo: JourneyCompanionTransportInfoDto? = null
    // mask0 starts with every bit set; bit 2 (0x4), matching rtPtRideLegInfo's third place in the
    // constructor call, is cleared once that key is read, even if its value is null.
    var mask0 = -1
    var _missingProperties = emptySet<String>()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields in the
          // input do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, the later non-null value replaces the earlier one, but a null at
        // either occurrence still leaves an unexpected-null error recorded.
        0 -> {
          val value = transportChainRtTypesAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("transportChainRtTypes", "transportChainRtTypes", reader, _missingProperties)
            transportChainRtTypesSet = true
          } else {
            transportChainRtTypes = value
          }
        }
        1 -> {
          val value = accessModeAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, _missingProperties)
            accessModeSet = true
          } else {
            accessMode = value
          }
        }
        // A JSON null is stored as is here: only the key's presence, not its value, decides which
        // constructor runs.
        2 -> {
          rtPtRideLegInfo = rtPtRideLegInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          val value = titleMarkdownAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("titleMarkdown", "titleMarkdown", reader, _missingProperties)
            titleMarkdownSet = true
          } else {
            titleMarkdown = value
          }
        }
        4 -> {
          // footpathDuration and nextLegTransportInfo have no mask bit and no error path, so an
          // absent key and an explicit null both leave them null.
          footpathDuration = footpathDurationAdapter.fromJson(reader)
        }
        5 -> {
          val value = arrivalAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("arrival", "arrival", reader, _missingProperties)
            arrivalSet = true
          } else {
            arrival = value
          }
        }
        6 -> {
          // departure reuses arrivalAdapter because both properties are
          // JourneyCompanionLegAnchorDto.
          val value = arrivalAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("departure", "departure", reader, _missingProperties)
            departureSet = true
          } else {
            departure = value
          }
        }
        7 -> {
          nextLegTransportInfo = nextLegTransportInfoAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Properties already reported as null are not reported as missing again
    if (!transportChainRtTypesSet && transportChainRtTypes == null) {
      _missingProperties = JsonErrors.missingProperty("transportChainRtTypes", "transportChainRtTypes",
          reader, _missingProperties)
    }
    if (!accessModeSet && accessMode == null) {
      _missingProperties = JsonErrors.missingProperty("accessMode", "accessMode", reader,
          _missingProperties)
    }
    if (!titleMarkdownSet && titleMarkdown == null) {
      _missingProperties = JsonErrors.missingProperty("titleMarkdown", "titleMarkdown", reader,
          _missingProperties)
    }
    if (!arrivalSet && arrival == null) {
      _missingProperties = JsonErrors.missingProperty("arrival", "arrival", reader, _missingProperties)
    }
    if (!departureSet && departure == null) {
      _missingProperties = JsonErrors.missingProperty("departure", "departure", reader, _missingProperties)
    }
    // Example: when all five required keys are present and rtPtRideLegInfo is present too, mask0
    // is -1 with 0x4 cleared, which is 0xfffffffb, so the first call passes the parsed value, null
    // included. If rtPtRideLegInfo is absent, mask0 stays -1 and the second call runs.
    if (_missingProperties.isEmpty()) {
      return if (mask0 == 0xfffffffb.toInt()) {
        // The !! operators hold here because an empty _missingProperties means every required
        // local was filled with a non-null value.
        JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto(
            transportChainRtTypes = transportChainRtTypes!!,
            accessMode = accessMode!!,
            rtPtRideLegInfo = rtPtRideLegInfo,
            titleMarkdown = titleMarkdown!!,
            footpathDuration = footpathDuration,
            arrival = arrival!!,
            departure = departure!!,
            nextLegTransportInfo = nextLegTransportInfo
        )
      } else {
        // rtPtRideLegInfo was absent, so its default value is used
        JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto(
            transportChainRtTypes = transportChainRtTypes!!,
            accessMode = accessMode!!,
            titleMarkdown = titleMarkdown!!,
            footpathDuration = footpathDuration,
            arrival = arrival!!,
            departure = departure!!,
            nextLegTransportInfo = nextLegTransportInfo
        )
      }
    } else {
      // All collected messages are joined by newlines into one exception, so a caller sees every
      // missing or null required key at once instead of only the first.
      throw JsonDataException(_missingProperties.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Every key is written, nullable ones included, with values handed straight to the delegate
      // adapters; how a null is emitted is left to those adapters and the writer.
      writer.beginObject()
      writer.name("transportChainRtTypes")
      transportChainRtTypesAdapter.toJson(writer, value.transportChainRtTypes)
      writer.name("accessMode")
      accessModeAdapter.toJson(writer, value.accessMode)
      writer.name("rtPtRideLegInfo")
      rtPtRideLegInfoAdapter.toJson(writer, value.rtPtRideLegInfo)
      writer.name("titleMarkdown")
      titleMarkdownAdapter.toJson(writer, value.titleMarkdown)
      writer.name("footpathDuration")
      footpathDurationAdapter.toJson(writer, value.footpathDuration)
      writer.name("arrival")
      arrivalAdapter.toJson(writer, value.arrival)
      writer.name("departure")
      arrivalAdapter.toJson(writer, value.departure)
      writer.name("nextLegTransportInfo")
      nextLegTransportInfoAdapter.toJson(writer, value.nextLegTransportInfo)
      writer.endObject()
    }
  }
}
