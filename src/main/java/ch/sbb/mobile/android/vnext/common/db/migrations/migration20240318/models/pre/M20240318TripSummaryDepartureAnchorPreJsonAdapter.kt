/*
 * Reads and writes the JSON object for M20240318TripSummaryDepartureAnchorPre using Moshi's
 * streaming reader and writer. The Moshi instance given at construction supplies four delegate
 * adapters, and every property is decoded or encoded through one of them. fromJson makes one pass
 * over the object, matches each key against the options table and skips keys it does not know. It
 * gathers errors for required fields that are null or absent, and only after the object is closed
 * does it either build the model or throw them together. toJson writes all ten properties in a
 * fixed order and rejects a null model.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class M20240318TripSummaryDepartureAnchorPreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318TripSummaryDepartureAnchorPre>() {
  /**
   * selectName returns the position of a key in this list, and the numbered branches in fromJson
   * depend on that order. Adding, removing or reordering a name means renumbering those branches.
   * A key that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeReference", "placeName", "timeAimed",
      "timeExpected", "displayTime", "displayDate", "quay", "footpathDuration",
      "transportDesignation", "direction")

  /**
   * One non-null String adapter is shared by all seven required string properties, in both
   * fromJson and toJson, not only by placeReference.
   */
  private val placeReferenceAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java, emptySet(), "placeReference")

  /**
   * The result is typed nullable, and fromJson stores it without a null check or a
   * missing-property check.
   */
  private val quayAdapter: JsonAdapter<M20240318Quay?> = moshi.adapter<M20240318Quay?>(
    M20240318Quay::class.java, emptySet(), "quay")

  /**
   * This is the only String? delegate in this class, so a null footpathDuration reaches the model
   * instead of producing an error.
   */
  private val footpathDurationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "footpathDuration")

  private val transportDesignationAdapter: JsonAdapter<M20240318TransportDesignation> = moshi.adapter<M20240318TransportDesignation>(M20240318TransportDesignation::class.java,
      emptySet(), "transportDesignation")

  /**
   * Each required property has a value variable and an IsSet flag. The flag is raised only when
   * the key was present with a JSON null, so the missing-property pass after the loop does not
   * report the same field a second time. Example: if placeName is null and every other required
   * key has a value, this yields one unexpectedNull entry for placeName and no missingProperty
   * entry for it.
   */
  override fun fromJson(reader: JsonReader): M20240318TripSummaryDepartureAnchorPre? {
    var placeReference: String? = null
    var placeReferenceIsSet = false
    var placeName: String? = null
    var placeNameIsSet = false
    var timeAimed: String? = null
    var timeAimedIsSet = false
    var timeExpected: String? = null
    var timeExpectedIsSet = false
    var displayTime: String? = null
    var displayTimeIsSet = false
    var displayDate: String? = null
    var displayDateIsSet = false
    var quay: M20240318Quay? = null
    var footpathDuration: String? = null
    var transportDesignation: M20240318TransportDesignation? = null
    var transportDesignationIsSet = false
    var direction: String? = null
    var directionIsSet = false
    // Errors are collected here instead of being thrown at once, so a single exception at the end
    // can cover every bad field of the object.
    var _errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val placeReferenceValue = placeReferenceAdapter.fromJson(reader)
          // After the null is recorded, continue skips the assignment and the loop goes on with
          // the next key, so the rest of the object is still read and checked.
          if (placeReferenceValue == null) {
            _errors = JsonErrors.unexpectedNull("placeReference", "placeReference", reader, _errors)
            placeReferenceIsSet = true
            continue
          }
          placeReference = placeReferenceValue
        }
        1 -> {
          val placeNameValue = placeReferenceAdapter.fromJson(reader)
          if (placeNameValue == null) {
            _errors = JsonErrors.unexpectedNull("placeName", "placeName", reader, _errors)
            placeNameIsSet = true
            continue
          }
          placeName = placeNameValue
        }
        2 -> {
          val timeAimedValue = placeReferenceAdapter.fromJson(reader)
          if (timeAimedValue == null) {
            _errors = JsonErrors.unexpectedNull("timeAimed", "timeAimed", reader, _errors)
            timeAimedIsSet = true
            continue
          }
          timeAimed = timeAimedValue
        }
        3 -> {
          val timeExpectedValue = placeReferenceAdapter.fromJson(reader)
          if (timeExpectedValue == null) {
            _errors = JsonErrors.unexpectedNull("timeExpected", "timeExpected", reader, _errors)
            timeExpectedIsSet = true
            continue
          }
          timeExpected = timeExpectedValue
        }
        4 -> {
          val displayTimeValue = placeReferenceAdapter.fromJson(reader)
          if (displayTimeValue == null) {
            _errors = JsonErrors.unexpectedNull("displayTime", "displayTime", reader, _errors)
            displayTimeIsSet = true
            continue
          }
          displayTime = displayTimeValue
        }
        5 -> {
          val displayDateValue = placeReferenceAdapter.fromJson(reader)
          if (displayDateValue == null) {
            _errors = JsonErrors.unexpectedNull("displayDate", "displayDate", reader, _errors)
            displayDateIsSet = true
            continue
          }
          displayDate = displayDateValue
        }
        // These two are optional: a JSON null and an absent key both leave the value null, and
        // neither adds an error.
        6 -> quay = quayAdapter.fromJson(reader)
        7 -> footpathDuration = footpathDurationAdapter.fromJson(reader)
        8 -> {
          // A null nested object is treated like a null required string: it is recorded as an
          // error and flagged, and the value stays unset.
          val transportDesignationValue = transportDesignationAdapter.fromJson(reader)
          if (transportDesignationValue == null) {
            _errors = JsonErrors.unexpectedNull("transportDesignation", "transportDesignation", reader, _errors)
            transportDesignationIsSet = true
            continue
          }
          transportDesignation = transportDesignationValue
        }
        9 -> {
          val directionValue = placeReferenceAdapter.fromJson(reader)
          if (directionValue == null) {
            _errors = JsonErrors.unexpectedNull("direction", "direction", reader, _errors)
            directionIsSet = true
            continue
          }
          direction = directionValue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue after skipName consumes the unknown key's whole value, nested objects and
          // arrays included, so extra keys in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // This must follow the loop so that the object is fully consumed and closed before the
    // required fields are checked.
    reader.endObject()
    // A field counts as missing only if its value is still null and no null branch flagged it,
    // which means the key never appeared at all.
    if (!placeReferenceIsSet && placeReference == null) {
      _errors = JsonErrors.missingProperty("placeReference", "placeReference", reader, _errors)
    }
    if (!placeNameIsSet && placeName == null) {
      _errors = JsonErrors.missingProperty("placeName", "placeName", reader, _errors)
    }
    if (!timeAimedIsSet && timeAimed == null) {
      _errors = JsonErrors.missingProperty("timeAimed", "timeAimed", reader, _errors)
    }
    if (!timeExpectedIsSet && timeExpected == null) {
      _errors = JsonErrors.missingProperty("timeExpected", "timeExpected", reader, _errors)
    }
    if (!displayTimeIsSet && displayTime == null) {
      _errors = JsonErrors.missingProperty("displayTime", "displayTime", reader, _errors)
    }
    if (!displayDateIsSet && displayDate == null) {
      _errors = JsonErrors.missingProperty("displayDate", "displayDate", reader, _errors)
    }
    if (!transportDesignationIsSet && transportDesignation == null) {
      _errors = JsonErrors.missingProperty("transportDesignation", "transportDesignation", reader, _errors)
    }
    if (!directionIsSet && direction == null) {
      _errors = JsonErrors.missingProperty("direction", "direction", reader, _errors)
    }
    // The !! operators hold because an empty error set means every required variable received a
    // non-null value. quay and footpathDuration may still be null here.
    return if (_errors.isEmpty()) {
      M20240318TripSummaryDepartureAnchorPre(
          placeReference = placeReference!!,
          placeName = placeName!!,
          timeAimed = timeAimed!!,
          timeExpected = timeExpected!!,
          displayTime = displayTime!!,
          displayDate = displayDate!!,
          quay = quay,
          footpathDuration = footpathDuration,
          transportDesignation = transportDesignation!!,
          direction = direction!!
      )
    } else {
      // All collected messages are joined with newlines into one JsonDataException message.
      throw JsonDataException(_errors.joinToString("\n"))
      null
    }
  }

  /**
   * A caller that may hold a null model has to wrap this adapter with nullSafe(). Otherwise a null
   * throws here, before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: M20240318TripSummaryDepartureAnchorPre?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Properties are written in the same order as the options table, and each goes through the
    // same delegate that reads it in fromJson.
    writer.beginObject()
    writer.name("placeReference")
    placeReferenceAdapter.toJson(writer, value_.placeReference)
    writer.name("placeName")
    placeReferenceAdapter.toJson(writer, value_.placeName)
    writer.name("timeAimed")
    placeReferenceAdapter.toJson(writer, value_.timeAimed)
    writer.name("timeExpected")
    placeReferenceAdapter.toJson(writer, value_.timeExpected)
    writer.name("displayTime")
    placeReferenceAdapter.toJson(writer, value_.displayTime)
    writer.name("displayDate")
    placeReferenceAdapter.toJson(writer, value_.displayDate)
    writer.name("quay")
    // The nullable quay and footpathDuration values are passed to their delegates without a null
    // check in this method.
    quayAdapter.toJson(writer, value_.quay)
    writer.name("footpathDuration")
    footpathDurationAdapter.toJson(writer, value_.footpathDuration)
    writer.name("transportDesignation")
    transportDesignationAdapter.toJson(writer, value_.transportDesignation)
    writer.name("direction")
    placeReferenceAdapter.toJson(writer, value_.direction)
    writer.endObject()
  }

  /**
   * This names the model type, so the adapter can be recognized when it is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryDepartureAnchorPre)"
}
