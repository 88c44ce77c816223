/*
 * Turns JSON into a JourneyCompanionAccessCardStateDto and writes it back, using Moshi. fromJson
 * requires four keys and allows three optional ones. It records null or missing required fields
 * and throws them all at once. It also tracks whether rtPtRideLegInfo appeared, so that an absent
 * key keeps the constructor's default value. toJson writes all seven keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class JourneyCompanionCardStateDto_JourneyCompanionAccessCardStateDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<JourneyCompanionAccessCardStateDto>() {
  /**
   * fromJson's when branches depend on each name's index here, so this order must stay in step
   * with them.
   */
  val options: JsonReader.Options = JsonReader.Options.of("transportChainRtTypes",
      "accessMode",
      "rtPtRideLegInfo",
      "titleMarkdown",
      "placeName",
      "nextLegTransportInfo",
      "anchor")

  val transportChainRtTypesAdapter: JsonAdapter<List<RealtimeType>>

  val accessModeAdapter: JsonAdapter<AccessMode>

  /**
   * Typed as nullable, since rtPtRideLegInfo may hold null.
   */
  val rtPtRideLegInfoAdapter: JsonAdapter<RtInfoDto?>

  /**
   * Also serves placeName, since both are plain strings.
   */
  val titleMarkdownAdapter: JsonAdapter<String>

  val nextLegTransportInfoAdapter: JsonAdapter<JourneyCompanionTransportInfoDto?>

  val anchorAdapter: JsonAdapter<JourneyCompanionLegAnchorDto>

  init {
    val listOfRealtimeType = Types.newParameterizedType(List::class.java,
        RealtimeType::class.java)
    val emptySet = emptySet<Annotation>()
    transportChainRtTypesAdapter = moshi.adapter(listOfRealtimeType, emptySet,
        "transportChainRtTypes")
    accessModeAdapter = moshi.adapter(AccessMode::class.java, emptySet, "accessMode")
    rtPtRideLegInfoAdapter = moshi.adapter(RtInfoDto::class.java, emptySet, "rtPtRideLegInfo")
    titleMarkdownAdapter = moshi.adapter(String::class.java, emptySet, "titleMarkdown")
    nextLegTransportInfoAdapter = moshi.adapter(JourneyCompanionTransportInfoDto::class.java,
        emptySet, "nextLegTransportInfo")
    anchorAdapter = moshi.adapter(JourneyCompanionLegAnchorDto::class.java, emptySet, "anchor")
  }

  /**
   * Reads one JSON object. Missing or null required fields cause a JsonDataException; unknown keys
   * are skipped.
   */
  override fun fromJson(reader: JsonReader): JourneyCompanionAccessCardStateDto? {
    reader.beginObject()
    var _errors: Set<String> = emptySet()
    // Starts with all bits set. Bit 2 (value 4) is cleared once the rtPtRideLegInfo key has been
    // read, whatever its value.
    var _mask0 = -1
    var _transportChainRtTypes_isSet = false
    var _transportChainRtTypes: List<RealtimeType>? = null
    // accessMode and nextLegTransportInfo are optional: a null or absent key leaves them null
    // without any error.
    var _accessMode: AccessMode? = null
    var _rtPtRideLegInfo: RtInfoDto? = null
    var _titleMarkdown_isSet = false
    var _titleMarkdown: String? = null
    var _placeName_isSet = false
    var _placeName: String? = null
    var _nextLegTransportInfo: JourneyCompanionTransportInfoDto? = null
    var _anchor_isSet = false
    var _anchor: JourneyCompanionLegAnchorDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = transportChainRtTypesAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("transportChainRtTypes",
                "transportChainRtTypes", reader, _errors)
            _transportChainRtTypes_isSet = true
          } else {
            _transportChainRtTypes = value
          }
        }
        // Stored as read, null included; no check follows.
        1 -> _accessMode = accessModeAdapter.fromJson(reader)
        2 -> {
          _rtPtRideLegInfo = rtPtRideLegInfoAdapter.fromJson(reader)
          // -5 has every bit but bit 2 set, so ANDing with it turns -1 into -5. Repeating the key
          // leaves it at -5.
          _mask0 = _mask0 and -5
        }
        // Missing or null required keys each add one message; the _isSet flag stops a null key
        // from also being reported as missing.
        3 -> {
          val value = titleMarkdownAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("titleMarkdown", "titleMarkdown", reader,
                _errors)
            _titleMarkdown_isSet = true
          } else {
            _titleMarkdown = value
          }
        }
        4 -> {
          val value = titleMarkdownAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("placeName", "placeName", reader, _errors)
            _placeName_isSet = true
          } else {
            _placeName = value
          }
        }
        // Stored as read, null included; no check follows.
        5 -> _nextLegTransportInfo = nextLegTransportInfoAdapter.fromJson(reader)
        6 -> {
          val value = anchorAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("anchor", "anchor", reader, _errors)
            _anchor_isSet = true
          } else {
            _anchor = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key's value as well, so the reader stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks cover only the four required fields, and run after endObject so key order does
    // not matter.
    if (!_transportChainRtTypes_isSet && _transportChainRtTypes == null ) {
      _errors = JsonErrors.missingProperty("transportChainRtTypes", "transportChainRtTypes", reader, _errors)
    }
    if (!_titleMarkdown_isSet && _titleMarkdown == null ) {
      _errors = JsonErrors.missingProperty("titleMarkdown", "titleMarkdown", reader, _errors)
    }
    if (!_placeName_isSet && _placeName == null ) {
      _errors = JsonErrors.missingProperty("placeName", "placeName", reader, _errors)
    }
    if (!_anchor_isSet && _anchor == null ) {
      _errors = JsonErrors.missingProperty("anchor", "anchor", reader, _errors)
    }
    // Every message is thrown together, one per line, so no object is built from partial data.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString(
          separator = "\n"))
      return null
    }
    // If rtPtRideLegInfo appeared, even as null, the mask is -5 and its value is passed
    // explicitly. If it was absent, the mask is still -1 and the named-argument call below lets
    // the constructor's default apply.
    return if(_mask0 == -5) {
      JourneyCompanionAccessCardStateDto(_transportChainRtTypes!!, _accessMode,
          _rtPtRideLegInfo, _titleMarkdown!!, _placeName!!, _nextLegTransportInfo,
          _anchor!!)
    } else {
      // rtPtRideLegInfo was absent, so it keeps its default value.
      JourneyCompanionAccessCardStateDto(transportChainRtTypes = _transportChainRtTypes!!,
          accessMode = _accessMode, titleMarkdown = _titleMarkdown!!, placeName = _placeName!!,
          nextLegTransportInfo = _nextLegTransportInfo, anchor = _anchor!!)
    }
  }

  /**
   * Writes every field, the optional ones included, through its own child adapter.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionAccessCardStateDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // rtPtRideLegInfo is always written. Reading that output back therefore always takes the
    // explicit-value branch in fromJson.
    writer.beginObject()
    writer.name("transportChainRtTypes")
    transportChainRtTypesAdapter.toJson(writer, value.transportChainRtTypes)
    writer.name("accessMode")
    accessModeAdapter.toJson(writer, value.accessMode)
    writer.name("rtPtRideLegInfo")
    rtPtRideLegInfoAdapter.toJson(writer, value.rtPtRideLegInfo)
    writer.name("titleMarkdown")
    titleMarkdownAdapter.toJson(writer, value.titleMarkdown)
    writer.name("placeName")
    titleMarkdownAdapter.toJson(writer, value.placeName)
    writer.name("nextLegTransportInfo")
    nextLegTransportInfoAdapter.toJson(writer, value.nextLegTransportInfo)
    writer.name("anchor")
    anchorAdapter.toJson(writer, value.anchor)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name when it is printed.
   */
  override fun toString(): String =
      "GeneratedJsonAdapter(${"JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto"})"
}
