package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes M20240318TripSummaryDepartureAnchorPre one field at a time. Eight fields are
 * required and must be non-null. quay and footpathDuration may be absent or null. Problems are
 * collected across the whole object instead of stopping at the first one.
 */
class M20240318TripSummaryDepartureAnchorPreJsonAdapter(
  moshi: zz5
) : ao4<M20240318TripSummaryDepartureAnchorPre>() {
  /**
   * Branch numbers in a() are positions in this list, from 0 for placeReference to 9 for
   * direction. If names are reordered here without renumbering the branches, values land in the
   * wrong fields.
   */
  private val options: tl7 = tl7.A("placeReference", "placeName", "timeAimed",
      "timeExpected", "displayTime", "displayDate", "quay", "footpathDuration",
      "transportDesignation", "direction")

  /**
   * Shared by every non-null String field, not only placeReference.
   */
  private val placeReferenceAdapter: ao4<String> = moshi.b<String>(
    String::class.java, emptySet(), "placeReference")

  private val quayAdapter: ao4<M20240318Quay?> = moshi.b<M20240318Quay?>(
    M20240318Quay::class.java, emptySet(), "quay")

  private val footpathDurationAdapter: ao4<String?> = moshi.b<String?>(String::class.java, emptySet(),
      "footpathDuration")

  private val transportDesignationAdapter: ao4<M20240318TransportDesignation> = moshi.b<M20240318TransportDesignation>(M20240318TransportDesignation::class.java,
      emptySet(), "transportDesignation")

  /**
   * All values are read before the required-field checks run, and the object is built only when no
   * errors were collected.
   */
  override fun a(reader: fp4): M20240318TripSummaryDepartureAnchorPre? {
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
    // Every problem found while reading ends up here, so one faulty object reports all its bad
    // fields together.
    var _errors = emptySet<String>()
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val placeReferenceValue = placeReferenceAdapter.a(reader)
          if (placeReferenceValue == null) {
            _errors = zs5.D("placeReference", "placeReference", reader, _errors)
            // Marking the field as set after an explicit null stops the missing-field check below
            // from adding a second error for the same name.
            placeReferenceIsSet = true
            continue
          }
          placeReference = placeReferenceValue
        }
        1 -> {
          val placeNameValue = placeReferenceAdapter.a(reader)
          if (placeNameValue == null) {
            _errors = zs5.D("placeName", "placeName", reader, _errors)
            placeNameIsSet = true
            continue
          }
          placeName = placeNameValue
        }
        2 -> {
          val timeAimedValue = placeReferenceAdapter.a(reader)
          if (timeAimedValue == null) {
            _errors = zs5.D("timeAimed", "timeAimed", reader, _errors)
            timeAimedIsSet = true
            continue
          }
          timeAimed = timeAimedValue
        }
        3 -> {
          val timeExpectedValue = placeReferenceAdapter.a(reader)
          if (timeExpectedValue == null) {
            _errors = zs5.D("timeExpected", "timeExpected", reader, _errors)
            timeExpectedIsSet = true
            continue
          }
          timeExpected = timeExpectedValue
        }
        4 -> {
          val displayTimeValue = placeReferenceAdapter.a(reader)
          if (displayTimeValue == null) {
            _errors = zs5.D("displayTime", "displayTime", reader, _errors)
            displayTimeIsSet = true
            continue
          }
          displayTime = displayTimeValue
        }
        5 -> {
          val displayDateValue = placeReferenceAdapter.a(reader)
          if (displayDateValue == null) {
            _errors = zs5.D("displayDate", "displayDate", reader, _errors)
            displayDateIsSet = true
            continue
          }
          displayDate = displayDateValue
        }
        // quay and footpathDuration stay null when absent and take no part in the error checks.
        6 -> quay = quayAdapter.a(reader)
        7 -> footpathDuration = footpathDurationAdapter.a(reader)
        8 -> {
          val transportDesignationValue = transportDesignationAdapter.a(reader)
          if (transportDesignationValue == null) {
            _errors = zs5.D("transportDesignation", "transportDesignation", reader, _errors)
            transportDesignationIsSet = true
            continue
          }
          transportDesignation = transportDesignationValue
        }
        9 -> {
          val directionValue = placeReferenceAdapter.a(reader)
          if (directionValue == null) {
            _errors = zs5.D("direction", "direction", reader, _errors)
            directionIsSet = true
            continue
          }
          direction = directionValue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // This fires only when the name never appeared at all. An explicit null was already reported
    // inside the loop.
    if (!placeReferenceIsSet && placeReference == null) {
      _errors = zs5.w("placeReference", "placeReference", reader, _errors)
    }
    if (!placeNameIsSet && placeName == null) {
      _errors = zs5.w("placeName", "placeName", reader, _errors)
    }
    if (!timeAimedIsSet && timeAimed == null) {
      _errors = zs5.w("timeAimed", "timeAimed", reader, _errors)
    }
    if (!timeExpectedIsSet && timeExpected == null) {
      _errors = zs5.w("timeExpected", "timeExpected", reader, _errors)
    }
    if (!displayTimeIsSet && displayTime == null) {
      _errors = zs5.w("displayTime", "displayTime", reader, _errors)
    }
    if (!displayDateIsSet && displayDate == null) {
      _errors = zs5.w("displayDate", "displayDate", reader, _errors)
    }
    if (!transportDesignationIsSet && transportDesignation == null) {
      _errors = zs5.w("transportDesignation", "transportDesignation", reader, _errors)
    }
    if (!directionIsSet && direction == null) {
      _errors = zs5.w("direction", "direction", reader, _errors)
    }
    // Every required value is non-null here, because an absent or null one would have added an
    // error, so the !! casts cannot fail.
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
      // One line per error, so two missing fields give a two-line message.
      zn3.u(_errors.joinToString("\n"))
      null
    }
  }

  /**
   * Writes all ten names in a fixed order, nullable ones included, and passes each value unchanged
   * to its adapter.
   */
  override fun f(writer: wp4, value_: M20240318TripSummaryDepartureAnchorPre?) {
    // A null object goes through sca.b() and returns before anything reaches the writer.
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("placeReference")
    placeReferenceAdapter.f(writer, value_.placeReference)
    writer.g("placeName")
    placeReferenceAdapter.f(writer, value_.placeName)
    writer.g("timeAimed")
    placeReferenceAdapter.f(writer, value_.timeAimed)
    writer.g("timeExpected")
    placeReferenceAdapter.f(writer, value_.timeExpected)
    writer.g("displayTime")
    placeReferenceAdapter.f(writer, value_.displayTime)
    writer.g("displayDate")
    placeReferenceAdapter.f(writer, value_.displayDate)
    writer.g("quay")
    quayAdapter.f(writer, value_.quay)
    writer.g("footpathDuration")
    footpathDurationAdapter.f(writer, value_.footpathDuration)
    writer.g("transportDesignation")
    transportDesignationAdapter.f(writer, value_.transportDesignation)
    writer.g("direction")
    placeReferenceAdapter.f(writer, value_.direction)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryDepartureAnchorPre)"
}
