package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes InfoboxPlannedTripDto by field name. A missing or null required field makes the
 * read return no object rather than a partial one.
 */
class InfoboxPlannedTripDtoJsonAdapter(moshi: zz5) : ao4<InfoboxPlannedTripDto>() {
  /**
   * The when branches in a() use each name's position in this list, so reordering it without
   * renumbering them sends values to the wrong fields. Index 12 is also why segments uses bit
   * 0x1000.
   */
  private val options: tl7 =
      tl7.A(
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
   * Requested under "duration" but used for all seven required string fields.
   */
  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "duration")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "startWalkDuration")

  private val transportDesignationAdapter: ao4<TransportDesignationCompatDto?> =
      moshi.b(
          TransportDesignationCompatDto::class.java, emptySet(), "transportDesignation")

  private val segmentsAdapter: ao4<List<InfoboxSegmentDto>> =
      moshi.b(
          fuf.l(List::class.java, InfoboxSegmentDto::class.java),
          emptySet(),
          "segments")

  override fun a(reader: fp4): InfoboxPlannedTripDto? {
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
    // All bits set. Only bit 12 (0x1000, the index of segments in options) is ever cleared, so -1
    // means segments was absent and -4097 means it was present.
    var mask0 = -1
    // The object is built only if this set is still empty after the whole object has been read.
    var errors: Set<String> = setOf()
    // Each _IsSet flag marks a required field already reported as null, so the missing-field check
    // after the loop does not report it a second time.
    var duration_IsSet = false
    var durationAccessibility_IsSet = false
    var departureTime_IsSet = false
    var arrivalTime_IsSet = false
    var hash_IsSet = false
    var serviceDays_IsSet = false
    var serviceDaysAccessibility_IsSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          // A null value goes into errors and sets the flag. The same pattern repeats for every
          // required string field below.
          duration =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D("duration", "duration", reader, errors)
                    duration_IsSet = true
                    null
                  }
        }
        1 -> {
          durationAccessibility =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "durationAccessibility", "durationAccessibility", reader, errors)
                    durationAccessibility_IsSet = true
                    null
                  }
        }
        2 -> {
          departureTime =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "departureTime", "departureTime", reader, errors)
                    departureTime_IsSet = true
                    null
                  }
        }
        3 -> {
          arrivalTime =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "arrivalTime", "arrivalTime", reader, errors)
                    arrivalTime_IsSet = true
                    null
                  }
        }
        // Optional fields accept null and are never reported. An absent key leaves them null.
        4 -> {
          startWalkDuration = nullableStringAdapter.a(reader)
        }
        5 -> {
          startWalkDurationAccessibility = nullableStringAdapter.a(reader)
        }
        6 -> {
          endWalkDuration = nullableStringAdapter.a(reader)
        }
        7 -> {
          endWalkDurationAccessibility = nullableStringAdapter.a(reader)
        }
        8 -> {
          transportDesignation = transportDesignationAdapter.a(reader)
        }
        9 -> {
          hash =
              stringAdapter.a(reader)
                  ?: run {
                    errors = zs5.D("hash", "hash", reader, errors)
                    hash_IsSet = true
                    null
                  }
        }
        10 -> {
          serviceDays =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "serviceDays", "serviceDays", reader, errors)
                    serviceDays_IsSet = true
                    null
                  }
        }
        11 -> {
          serviceDaysAccessibility =
              stringAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
                    serviceDaysAccessibility_IsSet = true
                    null
                  }
        }
        12 -> {
          segments =
              segmentsAdapter.a(reader)
                  ?: run {
                    // An explicit null is an error, not a request for the empty-list default,
                    // because the bit below is cleared either way.
                    errors =
                        zs5.D("segments", "segments", reader, errors)
                    null
                  }
          // Clear the bit so the default for segments is not applied
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Index -1 assigns nothing, so such entries never reach the built object.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // A required field that never appeared is reported here. One already reported as null is
    // skipped through its flag.
    if (!duration_IsSet && duration == null) {
      errors = zs5.w("duration", "duration", reader, errors)
    }
    if (!durationAccessibility_IsSet && durationAccessibility == null) {
      errors =
          zs5.w(
              "durationAccessibility", "durationAccessibility", reader, errors)
    }
    if (!departureTime_IsSet && departureTime == null) {
      errors = zs5.w("departureTime", "departureTime", reader, errors)
    }
    if (!arrivalTime_IsSet && arrivalTime == null) {
      errors = zs5.w("arrivalTime", "arrivalTime", reader, errors)
    }
    if (!hash_IsSet && hash == null) {
      errors = zs5.w("hash", "hash", reader, errors)
    }
    if (!serviceDays_IsSet && serviceDays == null) {
      errors = zs5.w("serviceDays", "serviceDays", reader, errors)
    }
    if (!serviceDaysAccessibility_IsSet && serviceDaysAccessibility == null) {
      errors =
          zs5.w(
              "serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
    }
    // An empty errors set means every required field holds a value, so none of the !! below can
    // throw.
    return if (errors.size == 0) {
      // -4097 is -1 with only 0x1000 cleared: segments was present, so its parsed list is used as
      // is.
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
        // segments was absent, so its bit is still set and the list defaults to empty instead of
        // failing.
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
      // No partial DTO is returned. The collected errors go to zn3.u and the call yields null.
      zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
      null
    }
  }

  /**
   * Writes every key, nullable ones included, in the same order and under the same names as
   * options.
   */
  override fun f(writer: wp4, value_: InfoboxPlannedTripDto?) {
    // For null, this method writes nothing beyond what sca.b() does.
    if (value_ == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("duration")
    stringAdapter.f(writer, value_.duration)
    writer.g("durationAccessibility")
    stringAdapter.f(writer, value_.durationAccessibility)
    writer.g("departureTime")
    stringAdapter.f(writer, value_.departureTime)
    writer.g("arrivalTime")
    stringAdapter.f(writer, value_.arrivalTime)
    writer.g("startWalkDuration")
    nullableStringAdapter.f(writer, value_.startWalkDuration)
    writer.g("startWalkDurationAccessibility")
    nullableStringAdapter.f(writer, value_.startWalkDurationAccessibility)
    writer.g("endWalkDuration")
    nullableStringAdapter.f(writer, value_.endWalkDuration)
    writer.g("endWalkDurationAccessibility")
    nullableStringAdapter.f(writer, value_.endWalkDurationAccessibility)
    writer.g("transportDesignation")
    transportDesignationAdapter.f(writer, value_.transportDesignation)
    writer.g("hash")
    stringAdapter.f(writer, value_.hash)
    writer.g("serviceDays")
    stringAdapter.f(writer, value_.serviceDays)
    writer.g("serviceDaysAccessibility")
    stringAdapter.f(writer, value_.serviceDaysAccessibility)
    writer.g("segments")
    segmentsAdapter.f(writer, value_.segments)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoboxPlannedTripDto)"
}
