/*
 * Turns one JSON object into a JourneyCompanionPtRideCardDto and writes such a card back as JSON,
 * using Moshi. The constructor looks up one child adapter for each distinct field type, and both
 * fromJson and toJson reuse those adapters. fromJson reads the keys in any order and collects
 * every null or missing-field problem in one set. It only builds the card when that set is empty;
 * otherwise it throws a single JsonDataException listing them all. toJson writes all twelve keys
 * in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto.JourneyCompanionPtRideCardDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.RtActionInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException
import java.time.ZonedDateTime

class JourneyCompanionCardDto_JourneyCompanionPtRideCardDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<JourneyCompanionPtRideCardDto>() {
  /**
   * The when branches in fromJson match on each name's position in this list, so reordering or
   * inserting a name here means renumbering those branches too.
   */
  val options: JsonReader.Options = JsonReader.Options.of("showCardFrom",
      "showCardUntil",
      "rokasLegIdentifier",
      "formationReferenceRokasLegIdentifier",
      "formationPath",
      "rtActionInfos",
      "future",
      "ongoing",
      "past",
      "arrival",
      "transportInfo",
      "stopsMetadata")

  /**
   * Also reads and writes showCardUntil, since both fields hold a ZonedDateTime.
   */
  val showCardFromAdapter: JsonAdapter<ZonedDateTime>

  val rokasLegIdentifierAdapter: JsonAdapter<String>

  /**
   * Also reads and writes formationPath; neither of these two strings is checked for null.
   */
  val formationReferenceRokasLegIdentifierAdapter: JsonAdapter<String>

  val rtActionInfosAdapter: JsonAdapter<List<RtActionInfoDto>>

  /**
   * Serves all four card states (future, ongoing, past and arrival), which share one type.
   */
  val futureStateAdapter: JsonAdapter<JourneyCompanionPtRideCardStateDto>

  val transportInfoAdapter: JsonAdapter<JourneyCompanionTransportInfoDto>

  val stopsMetadataAdapter: JsonAdapter<List<JourneyCompanionStopMetadataDto>>

  /**
   * Runs once per instance, so each child adapter is found once and then reused for every value.
   */
  init {
    val zonedDateTime = ZonedDateTime::class.java
    val emptySet = emptySet<Annotation>()
    showCardFromAdapter = moshi.adapter(zonedDateTime, emptySet, "showCardFrom")
    rokasLegIdentifierAdapter = moshi.adapter(String::class.java, emptySet, "rokasLegIdentifier")
    formationReferenceRokasLegIdentifierAdapter = moshi.adapter(String::class.java, emptySet,
        "formationReferenceRokasLegIdentifier")
    rtActionInfosAdapter = moshi.adapter(Types.newParameterizedType(
        List::class.java, RtActionInfoDto::class.java), emptySet, "rtActionInfos")
    futureStateAdapter = moshi.adapter(JourneyCompanionPtRideCardStateDto::class.java, emptySet,
        "future")
    transportInfoAdapter = moshi.adapter(JourneyCompanionTransportInfoDto::class.java, emptySet,
        "transportInfo")
    stopsMetadataAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        JourneyCompanionStopMetadataDto::class.java), emptySet, "stopsMetadata")
  }

  /**
   * Consumes one whole JSON object from the reader. It returns a card or throws; the card's values
   * come from the keys seen, whatever their order.
   */
  override fun fromJson(reader: JsonReader): JourneyCompanionPtRideCardDto? {
    reader.beginObject()
    // Problems are gathered here instead of thrown at once, so one bad payload reports every bad
    // field together.
    var _errors: Set<String> = emptySet()
    // A flag like this turns true only when its key holds an explicit null. A null key then gets a
    // single unexpectedNull error and no second missingProperty error.
    var _showCardFrom_isSet = false
    var _showCardFrom: ZonedDateTime? = null
    var _showCardUntil_isSet = false
    var _showCardUntil: ZonedDateTime? = null
    var _rokasLegIdentifier_isSet = false
    var _rokasLegIdentifier: String? = null
    // These two optional fields have no flag and no checks, so null or absent simply leaves them
    // null.
    var _formationReferenceRokasLegIdentifier: String? = null
    var _formationPath: String? = null
    var _rtActionInfos_isSet = false
    var _rtActionInfos: List<RtActionInfoDto>? = null
    var _future_isSet = false
    var _future: JourneyCompanionPtRideCardStateDto? = null
    var _ongoing_isSet = false
    var _ongoing: JourneyCompanionPtRideCardStateDto? = null
    var _past_isSet = false
    var _past: JourneyCompanionPtRideCardStateDto? = null
    var _arrival_isSet = false
    var _arrival: JourneyCompanionPtRideCardStateDto? = null
    var _transportInfo_isSet = false
    var _transportInfo: JourneyCompanionTransportInfoDto? = null
    var _stopsMetadata_isSet = false
    var _stopsMetadata: List<JourneyCompanionStopMetadataDto>? = null
    while (reader.hasNext()) {
      // selectName gives the name's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val value = showCardFromAdapter.fromJson(reader)
          // A null value is recorded as an error. The field stays null, so the final constructor
          // call is never reached with it.
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("showCardFrom", "showCardFrom", reader,
                _errors)
            _showCardFrom_isSet = true
          } else {
            _showCardFrom = value
          }
        }
        1 -> {
          val value = showCardFromAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("showCardUntil", "showCardUntil", reader,
                _errors)
            _showCardUntil_isSet = true
          } else {
            _showCardUntil = value
          }
        }
        2 -> {
          val value = rokasLegIdentifierAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("rokasLegIdentifier", "rokasLegIdentifier",
                reader, _errors)
            _rokasLegIdentifier_isSet = true
          } else {
            _rokasLegIdentifier = value
          }
        }
        // A JSON null is accepted here as is, with no error recorded.
        3 -> _formationReferenceRokasLegIdentifier =
            formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
        4 -> _formationPath = formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
        5 -> {
          val value = rtActionInfosAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("rtActionInfos", "rtActionInfos", reader,
                _errors)
            _rtActionInfos_isSet = true
          } else {
            _rtActionInfos = value
          }
        }
        6 -> {
          val value = futureStateAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("future", "future", reader, _errors)
            _future_isSet = true
          } else {
            _future = value
          }
        }
        7 -> {
          val value = futureStateAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("ongoing", "ongoing", reader, _errors)
            _ongoing_isSet = true
          } else {
            _ongoing = value
          }
        }
        8 -> {
          val value = futureStateAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("past", "past", reader, _errors)
            _past_isSet = true
          } else {
            _past = value
          }
        }
        9 -> {
          val value = futureStateAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("arrival", "arrival", reader, _errors)
            _arrival_isSet = true
          } else {
            _arrival = value
          }
        }
        10 -> {
          val value = transportInfoAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("transportInfo", "transportInfo", reader,
                _errors)
            _transportInfo_isSet = true
          } else {
            _transportInfo = value
          }
        }
        11 -> {
          val value = stopsMetadataAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrors.unexpectedNull("stopsMetadata", "stopsMetadata", reader,
                _errors)
            _stopsMetadata_isSet = true
          } else {
            _stopsMetadata = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value must be consumed too, or the next selectName would read it as
          // a name.
          reader.skipValue()
        }
      }
    }
    // Checks for required keys come after the whole object is read, because keys may come in any
    // order.
    reader.endObject()
    // Adds an error only when the key never appeared. For example, an object with no showCardFrom
    // key leaves the flag false and the value null, so missingProperty is recorded. An object with
    // "showCardFrom": null already has its error and set the flag, so this check skips it.
    if (!_showCardFrom_isSet && _showCardFrom == null ) {
      _errors = JsonErrors.missingProperty("showCardFrom", "showCardFrom", reader, _errors)
    }
    if (!_showCardUntil_isSet && _showCardUntil == null ) {
      _errors = JsonErrors.missingProperty("showCardUntil", "showCardUntil", reader, _errors)
    }
    if (!_rokasLegIdentifier_isSet && _rokasLegIdentifier == null ) {
      _errors = JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!_rtActionInfos_isSet && _rtActionInfos == null ) {
      _errors = JsonErrors.missingProperty("rtActionInfos", "rtActionInfos", reader, _errors)
    }
    if (!_future_isSet && _future == null ) {
      _errors = JsonErrors.missingProperty("future", "future", reader, _errors)
    }
    if (!_ongoing_isSet && _ongoing == null ) {
      _errors = JsonErrors.missingProperty("ongoing", "ongoing", reader, _errors)
    }
    if (!_past_isSet && _past == null ) {
      _errors = JsonErrors.missingProperty("past", "past", reader, _errors)
    }
    if (!_arrival_isSet && _arrival == null ) {
      _errors = JsonErrors.missingProperty("arrival", "arrival", reader, _errors)
    }
    if (!_transportInfo_isSet && _transportInfo == null ) {
      _errors = JsonErrors.missingProperty("transportInfo", "transportInfo", reader, _errors)
    }
    if (!_stopsMetadata_isSet && _stopsMetadata == null ) {
      _errors = JsonErrors.missingProperty("stopsMetadata", "stopsMetadata", reader, _errors)
    }
    // Every recorded message goes into one exception, one message per line. If a key came twice,
    // the last non-null value wins, but an earlier null still leaves its error here.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString(
          separator = "\n"))
      return null
    }
    // Each !! holds because an empty error set means every required field got a non-null value.
    return JourneyCompanionPtRideCardDto(_showCardFrom!!, _showCardUntil!!, _rokasLegIdentifier!!,
        _formationReferenceRokasLegIdentifier, _formationPath, _rtActionInfos!!, _future!!, _ongoing!!, _past!!,
        _arrival!!, _transportInfo!!, _stopsMetadata!!)
  }

  /**
   * Writes the card as one JSON object, passing each field to its own child adapter.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionPtRideCardDto?) {
    // A null card is rejected rather than written as JSON null; the message points callers to
    // nullSafe() for that case.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Keys are always written in this fixed order, including the two optional formation fields.
    writer.beginObject()
    writer.name("showCardFrom")
    showCardFromAdapter.toJson(writer, value.showCardFrom)
    writer.name("showCardUntil")
    showCardFromAdapter.toJson(writer, value.showCardUntil)
    writer.name("rokasLegIdentifier")
    rokasLegIdentifierAdapter.toJson(writer, value.rokasLegIdentifier)
    writer.name("formationReferenceRokasLegIdentifier")
    formationReferenceRokasLegIdentifierAdapter.toJson(writer,
        value.formationReferenceRokasLegIdentifier)
    writer.name("formationPath")
    formationReferenceRokasLegIdentifierAdapter.toJson(writer, value.formationPath)
    writer.name("rtActionInfos")
    rtActionInfosAdapter.toJson(writer, value.rtActionInfos)
    writer.name("future")
    futureStateAdapter.toJson(writer, value.future)
    writer.name("ongoing")
    futureStateAdapter.toJson(writer, value.ongoing)
    writer.name("past")
    futureStateAdapter.toJson(writer, value.past)
    writer.name("arrival")
    futureStateAdapter.toJson(writer, value.arrival)
    writer.name("transportInfo")
    transportInfoAdapter.toJson(writer, value.transportInfo)
    writer.name("stopsMetadata")
    stopsMetadataAdapter.toJson(writer, value.stopsMetadata)
    writer.endObject()
  }

  /**
   * The name shown when the adapter itself is printed, for example in logs or error messages.
   */
  override fun toString(): String =
      "GeneratedJsonAdapter(${"JourneyCompanionCardDto.JourneyCompanionPtRideCardDto"})"
}
