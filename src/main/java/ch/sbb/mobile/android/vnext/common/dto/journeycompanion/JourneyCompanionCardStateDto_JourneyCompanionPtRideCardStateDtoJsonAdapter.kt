/*
 * Converts between JSON objects and JourneyCompanionPtRideCardStateDto for Moshi, using one
 * delegate adapter per property. fromJson reads each known key into a local and collects errors
 * for required keys that are absent or null. It also tracks in mask0 which keys of the properties
 * with defaults were present. When all three of those keys were seen, it calls the constructor
 * directly; otherwise it calls the synthetic default-arguments constructor by reflection and
 * passes mask0 so Kotlin fills in the defaults. toJson writes all seven keys in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

internal class JourneyCompanionCardStateDto_JourneyCompanionPtRideCardStateDtoJsonAdapter(
    moshi: Moshi) : JsonAdapter<JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto>() {
  /**
   * The index of each name is what selectName returns and what the when branches in fromJson
   * match, so this order must stay aligned with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transportChainRtTypes",
      "rtPtRideLegInfo",
      "showStateUntil",
      "titleMarkdown",
      "arrivalTime",
      "anchor",
      "arrivalPlace")

  private val transportChainRtTypesAdapter: JsonAdapter<List<RealtimeType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealtimeType::class.java), emptySet(),
      "transportChainRtTypes")

  private val rtPtRideLegInfoAdapter: JsonAdapter<RtInfoDto?> =
      moshi.adapter(RtInfoDto::class.java, emptySet(), "rtPtRideLegInfo")

  /**
   * The two time adapters come from the Moshi passed in, so the JSON form of these dates depends
   * on what that instance provides for ZonedDateTime and LocalDateTime.
   */
  private val showStateUntilAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "showStateUntil")

  private val titleMarkdownAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "titleMarkdown")

  private val arrivalTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

  private val anchorAdapter: JsonAdapter<JourneyCompanionLegAnchorDto> =
      moshi.adapter(JourneyCompanionLegAnchorDto::class.java, emptySet(), "anchor")

  private val arrivalPlaceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arrivalPlace")

  override fun toString(): String =
      "GeneratedJsonAdapter(JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto)"

  override
      fun fromJson(reader: JsonReader): JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto? {
    // Required properties start as null; their *Set flags mark an explicit JSON null that has
    // already been reported.
    reader.beginObject()
    var transportChainRtTypes: List<RealtimeType>? = null
    var transportChainRtTypesSet = false
    var rtPtRideLegInfo: RtInfoDto? = null
    var showStateUntil: ZonedDateTime? = null
    var titleMarkdown: String? = null
    var titleMarkdownSet = false
    var arrivalTime: LocalDateTime? = null
    var anchor: JourneyCompanionLegAnchorDto? = null
    var anchorSet = false
    var arrivalPlace: String? = null
    // Bits 1 (0x2), 4 (0x10) and 6 (0x40) follow the parameter positions of rtPtRideLegInfo,
    // arrivalTime and arrivalPlace; each bit is cleared when its key is read, even if the value is
    // null.
    var mask0 = -1
    var _missingProperties = emptySet<String>()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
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
          rtPtRideLegInfo = rtPtRideLegInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // showStateUntil has no mask bit and no error path, so an absent key or a null both leave
        // it null.
        2 -> {
          showStateUntil = showStateUntilAdapter.fromJson(reader)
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
          arrivalTime = arrivalTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          val value = anchorAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("anchor", "anchor", reader, _missingProperties)
            anchorSet = true
          } else {
            anchor = value
          }
        }
        6 -> {
          arrivalPlace = arrivalPlaceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    // Properties already reported as null are not reported as missing again
    if (!transportChainRtTypesSet && transportChainRtTypes == null) {
      _missingProperties = JsonErrors.missingProperty("transportChainRtTypes", "transportChainRtTypes",
          reader, _missingProperties)
    }
    if (!titleMarkdownSet && titleMarkdown == null) {
      _missingProperties = JsonErrors.missingProperty("titleMarkdown", "titleMarkdown", reader,
          _missingProperties)
    }
    if (!anchorSet && anchor == null) {
      _missingProperties = JsonErrors.missingProperty("anchor", "anchor", reader, _missingProperties)
    }
    // Example: 0xffffffad is -1 with 0x52 (0x2 | 0x10 | 0x40) cleared, so the direct call needs
    // all three keys. Input without arrivalPlace leaves mask0 at 0xffffffed, so the reflective
    // path runs and arrivalPlace takes its declared default instead of null.
    if (_missingProperties.isEmpty()) {
      // The reflective lookup lists the seven parameter types in constructor order, followed by
      // the Int mask and DefaultConstructorMarker, which is passed as null; changing a property's
      // type or order makes the lookup fail at runtime, and it runs on every pass through that
      // branch.
      return if (mask0 == 0xffffffad.toInt()) {
        JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto(
            transportChainRtTypes = transportChainRtTypes!!,
            rtPtRideLegInfo = rtPtRideLegInfo,
            showStateUntil = showStateUntil,
            titleMarkdown = titleMarkdown!!,
            arrivalTime = arrivalTime,
            anchor = anchor!!,
            arrivalPlace = arrivalPlace
        )
      } else {
        // Synthetic constructor that uses default values for the properties still flagged in mask0
        JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto::class.java
          .getDeclaredConstructor(
            List::class.java,
            RtInfoDto::class.java,
            ZonedDateTime::class.java,
            String::class.java,
            LocalDateTime::class.java,
            JourneyCompanionLegAnchorDto::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
          )
          .newInstance(
            transportChainRtTypes!!,
            rtPtRideLegInfo,
            showStateUntil,
            titleMarkdown!!,
            arrivalTime,
            anchor!!,
            arrivalPlace,
            mask0,
            null
          )
      }
    } else {
      // Errors are joined by newlines into one exception, and no partial DTO is ever returned.
      throw JsonDataException(_missingProperties.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Every property is written in options order, including showStateUntil and the other
      // nullable ones, with values handed straight to their adapters.
      writer.beginObject()
      writer.name("transportChainRtTypes")
      transportChainRtTypesAdapter.toJson(writer, value.transportChainRtTypes)
      writer.name("rtPtRideLegInfo")
      rtPtRideLegInfoAdapter.toJson(writer, value.rtPtRideLegInfo)
      writer.name("showStateUntil")
      showStateUntilAdapter.toJson(writer, value.showStateUntil)
      writer.name("titleMarkdown")
      titleMarkdownAdapter.toJson(writer, value.titleMarkdown)
      writer.name("arrivalTime")
      arrivalTimeAdapter.toJson(writer, value.arrivalTime)
      writer.name("anchor")
      anchorAdapter.toJson(writer, value.anchor)
      writer.name("arrivalPlace")
      arrivalPlaceAdapter.toJson(writer, value.arrivalPlace)
      writer.endObject()
    }
  }
}
