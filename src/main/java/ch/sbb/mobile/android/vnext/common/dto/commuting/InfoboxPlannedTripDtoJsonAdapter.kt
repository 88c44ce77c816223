/*
 * Reads and writes InfoboxPlannedTripDto with Moshi. fromJson matches each key against one Options
 * table and parses its value with one of four field adapters. It records explicit nulls and, once
 * the object is closed, missing required keys in one error set. Any errors are thrown together in
 * a single JsonDataException; otherwise the DTO is built, with segments defaulting to an empty
 * list when its key is absent. toJson writes all thirteen keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoboxPlannedTripDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxPlannedTripDto>() {
  /**
   * Key order fixes the indexes returned by selectName and matched in fromJson, so adding or
   * reordering keys means renumbering the when branches and the segments mask bit (index 12, bit
   * 0x1000).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "duration",
          "durationAccessibility",
          "departureTime",
          "arrivalTime",
          "startWalkDuration",
          "startWalkDurationAccessibility",
          "endWalkDuration",
          "endWalkDurationAccessibility",
          "transportDesignation",
          "hash",
          "serviceDays",
          "serviceDaysAccessibility",
          "segments",
      )

  /**
   * Serves every required string field; the last argument names the field it is requested for.
   * fromJson turns a null result from this adapter into an error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "duration")

  /**
   * Same String type, typed nullable: the four walk fields keep a null value as is, and an absent
   * key also leaves them null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "startWalkDuration")

  private val transportDesignationAdapter: JsonAdapter<TransportDesignationCompatDto?> =
      moshi.adapter(
          TransportDesignationCompatDto::class.java, emptySet(), "transportDesignation")

  private val segmentsAdapter: JsonAdapter<List<InfoboxSegmentDto>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, InfoboxSegmentDto::class.java),
          emptySet(),
          "segments")

  /**
   * Required fields start null and are judged only after the object closes, so keys may come in
   * any order; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): InfoboxPlannedTripDto? {
    var duration: String? = null
    var durationAccessibility: String? = null
    var departureTime: String? = null
    var arrivalTime: String? = null
    var startWalkDuration: String? = null
    var startWalkDurationAccessibility: String? = null
    var endWalkDuration: String? = null
    var endWalkDurationAccessibility: String? = null
    var transportDesignation: TransportDesignationCompatDto? = null
    var hash: String? = null
    var serviceDays: String? = null
    var serviceDaysAccessibility: String? = null
    var segments: List<InfoboxSegmentDto>? = null
    // Bits of fields still needing their default: all start set, and only bit 0x1000 (segments,
    // option index 12) is ever cleared.
    var mask0 = -1
    // Collects a message for each problem across the whole object, so the caller sees every bad
    // field at once; because it is a Set, identical messages appear once.
    var errors: Set<String> = setOf()
    // Each _IsSet flag turns true only when its key held an explicit null, which already produced
    // an unexpectedNull error; the missing-property checks below then skip that field so it is not
    // reported twice.
    var duration_IsSet = false
    var durationAccessibility_IsSet = false
    var departureTime_IsSet = false
    var arrivalTime_IsSet = false
    var hash_IsSet = false
    var serviceDays_IsSet = false
    var serviceDaysAccessibility_IsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration =
              stringAdapter.fromJson(reader)
                  ?: run {
                    // Example: a duration key holding null records an unexpectedNull error and
                    // sets duration_IsSet, leaving duration null; parsing goes on with the next
                    // key.
                    errors =
                        JsonErrors.unexpectedNull("duration", "duration", reader, errors)
                    duration_IsSet = true
                    null
                  }
        }
        1 -> {
          durationAccessibility =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "durationAccessibility", "durationAccessibility", reader, errors)
                    durationAccessibility_IsSet = true
                    null
                  }
        }
        2 -> {
          departureTime =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "departureTime", "departureTime", reader, errors)
                    departureTime_IsSet = true
                    null
                  }
        }
        3 -> {
          arrivalTime =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "arrivalTime", "arrivalTime", reader, errors)
                    arrivalTime_IsSet = true
                    null
                  }
        }
        4 -> {
          // The optional walk fields (indexes 4 to 7) and transportDesignation accept a value or
          // null with no error.
          startWalkDuration = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          startWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          endWalkDuration = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          endWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          transportDesignation = transportDesignationAdapter.fromJson(reader)
        }
        9 -> {
          hash =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors = JsonErrors.unexpectedNull("hash", "hash", reader, errors)
                    hash_IsSet = true
                    null
                  }
        }
        10 -> {
          serviceDays =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "serviceDays", "serviceDays", reader, errors)
                    serviceDays_IsSet = true
                    null
                  }
        }
        11 -> {
          serviceDaysAccessibility =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
                    serviceDaysAccessibility_IsSet = true
                    null
                  }
        }
        12 -> {
          // A null list still clears the segments bit below, so an explicit null is reported as an
          // error instead of being replaced by the empty-list default.
          segments =
              segmentsAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull("segments", "segments", reader, errors)
                    null
                  }
          // Clear the bit so the default for segments is not applied
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown keys are consumed, first the name and then the whole value with any nesting,
          // so they are ignored and the read stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reported only if the key never appeared: a null sets duration_IsSet, and a real value makes
    // duration non-null. segments and the five nullable fields have no such check.
    if (!duration_IsSet && duration == null) {
      errors = JsonErrors.missingProperty("duration", "duration", reader, errors)
    }
    if (!durationAccessibility_IsSet && durationAccessibility == null) {
      errors =
          JsonErrors.missingProperty(
              "durationAccessibility", "durationAccessibility", reader, errors)
    }
    if (!departureTime_IsSet && departureTime == null) {
      errors = JsonErrors.missingProperty("departureTime", "departureTime", reader, errors)
    }
    if (!arrivalTime_IsSet && arrivalTime == null) {
      errors = JsonErrors.missingProperty("arrivalTime", "arrivalTime", reader, errors)
    }
    if (!hash_IsSet && hash == null) {
      errors = JsonErrors.missingProperty("hash", "hash", reader, errors)
    }
    if (!serviceDays_IsSet && serviceDays == null) {
      errors = JsonErrors.missingProperty("serviceDays", "serviceDays", reader, errors)
    }
    if (!serviceDaysAccessibility_IsSet && serviceDaysAccessibility == null) {
      errors =
          JsonErrors.missingProperty(
              "serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
    }
    // Any collected error aborts construction. With the set empty, every required field is
    // non-null, and so is segments when its key was present, so the !! casts below hold.
    return if (errors.size == 0) {
      // -4097 is -1 with bit 0x1000 cleared (0xFFFFEFFF): the segments key was present, so its
      // parsed list is used.
      if (mask0 == -4097) {
        InfoboxPlannedTripDto(
            duration = duration!!,
            durationAccessibility = durationAccessibility!!,
            departureTime = departureTime!!,
            arrivalTime = arrivalTime!!,
            startWalkDuration = startWalkDuration,
            startWalkDurationAccessibility = startWalkDurationAccessibility,
            endWalkDuration = endWalkDuration,
            endWalkDurationAccessibility = endWalkDurationAccessibility,
            transportDesignation = transportDesignation,
            hash = hash!!,
            serviceDays = serviceDays!!,
            serviceDaysAccessibility = serviceDaysAccessibility!!,
            segments = segments!!,
        )
      } else {
        // Reached only when the segments key was absent: the bit is still set, so the test below
        // is false and segments becomes an empty list.
        InfoboxPlannedTripDto(
            duration = duration!!,
            durationAccessibility = durationAccessibility!!,
            departureTime = departureTime!!,
            arrivalTime = arrivalTime!!,
            startWalkDuration = startWalkDuration,
            startWalkDurationAccessibility = startWalkDurationAccessibility,
            endWalkDuration = endWalkDuration,
            endWalkDurationAccessibility = endWalkDurationAccessibility,
            transportDesignation = transportDesignation,
            hash = hash!!,
            serviceDays = serviceDays!!,
            serviceDaysAccessibility = serviceDaysAccessibility!!,
            segments =
                if (mask0 and 0x1000 == 0) {
                  segments
                } else {
                  emptyList()
                }!!,
        )
      }
    } else {
      // All messages are joined by newlines into one exception; a payload missing hash and with a
      // null duration reports both problems.
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  /**
   * A null value is refused rather than written as JSON null; as the message says, the adapter
   * must be wrapped with nullSafe() for that.
   */
  override fun toJson(writer: JsonWriter, value_: InfoboxPlannedTripDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Keys go out under the same names and in the same order as options, so the output parses back
    // through fromJson; segments is always written, so a round trip keeps the list rather than the
    // empty default.
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("durationAccessibility")
    stringAdapter.toJson(writer, value_.durationAccessibility)
    writer.name("departureTime")
    stringAdapter.toJson(writer, value_.departureTime)
    writer.name("arrivalTime")
    stringAdapter.toJson(writer, value_.arrivalTime)
    writer.name("startWalkDuration")
    nullableStringAdapter.toJson(writer, value_.startWalkDuration)
    writer.name("startWalkDurationAccessibility")
    nullableStringAdapter.toJson(writer, value_.startWalkDurationAccessibility)
    writer.name("endWalkDuration")
    nullableStringAdapter.toJson(writer, value_.endWalkDuration)
    writer.name("endWalkDurationAccessibility")
    nullableStringAdapter.toJson(writer, value_.endWalkDurationAccessibility)
    writer.name("transportDesignation")
    transportDesignationAdapter.toJson(writer, value_.transportDesignation)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("serviceDays")
    stringAdapter.toJson(writer, value_.serviceDays)
    writer.name("serviceDaysAccessibility")
    stringAdapter.toJson(writer, value_.serviceDaysAccessibility)
    writer.name("segments")
    segmentsAdapter.toJson(writer, value_.segments)
    writer.endObject()
  }

  /**
   * Fixed label naming the DTO this adapter handles, in place of the default object description.
   */
  override fun toString(): String = "GeneratedJsonAdapter(InfoboxPlannedTripDto)"
}
