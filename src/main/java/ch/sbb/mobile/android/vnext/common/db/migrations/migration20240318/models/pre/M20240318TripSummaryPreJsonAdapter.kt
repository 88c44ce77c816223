package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Follows the same pattern as the departure anchor adapter, plus a default for serviceAttributes
 * that is tracked with a bit mask.
 */
class M20240318TripSummaryPreJsonAdapter(
  moshi: zz5
) : ao4<M20240318TripSummaryPre>() {
  /**
   * Branch numbers in a() are positions in this list, so renumber them when adding or moving
   * names.
   */
  private val options: tl7 = tl7.A("serviceAttributes", "duration",
      "occupancyFirstClassMax", "occupancySecondClassMax", "departureAnchor", "arrivalAnchor",
      "mostRelevantRtType", "accessibilityLevel", "accessibilityTextTemplate")

  private val serviceAttributesAdapter: ao4<List<String>> =
      moshi.b<List<String>>(fuf.l(List::class.java, String::class.java),
      emptySet(), "serviceAttributes")

  private val durationAdapter: ao4<M20240318Duration?> = moshi.b<M20240318Duration?>(M20240318Duration::class.java, emptySet(),
      "duration")

  /**
   * Shared by occupancyFirstClassMax, occupancySecondClassMax and accessibilityTextTemplate.
   */
  private val stringAdapter: ao4<String> = moshi.b<String>(
    String::class.java, emptySet(), "occupancyFirstClassMax")

  private val departureAnchorAdapter: ao4<M20240318TripSummaryDepartureAnchorPre> =
      moshi.b<M20240318TripSummaryDepartureAnchorPre>(M20240318TripSummaryDepartureAnchorPre::class.java,
      emptySet(), "departureAnchor")

  private val arrivalAnchorAdapter: ao4<M20240318TripSummaryArrivalAnchorPre> =
      moshi.b<M20240318TripSummaryArrivalAnchorPre>(M20240318TripSummaryArrivalAnchorPre::class.java,
      emptySet(), "arrivalAnchor")

  /**
   * Also used for accessibilityLevel. Both fields are nullable and are never reported as missing.
   */
  private val rtTypeAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
      emptySet(), "mostRelevantRtType")

  override fun a(reader: fp4): M20240318TripSummaryPre? {
    // Bit 0 stays set while serviceAttributes has not been read and falls back to its default
    var mask0 = -1
    var serviceAttributes: List<String>? = null
    var duration: M20240318Duration? = null
    var occupancyFirstClassMax: String? = null
      var occupancyFirstClassMaxIsSet = false
    var occupancySecondClassMax: String? = null
      var occupancySecondClassMaxIsSet = false
    var departureAnchor: M20240318TripSummaryDepartureAnchorPre? = null
      var departureAnchorIsSet = false
    var arrivalAnchor: M20240318TripSummaryArrivalAnchorPre? = null
      var arrivalAnchorIsSet = false
    var mostRelevantRtType: String? = null
    var accessibilityLevel: String? = null
    var accessibilityTextTemplate: String? = null
      var accessibilityTextTemplateIsSet = false
    var _errors = emptySet<String>()
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val serviceAttributesValue = serviceAttributesAdapter.a(reader)
          // An explicit null is reported as an error, but unlike the required fields it does not
          // skip the mask update below.
          if (serviceAttributesValue == null) {
            _errors =
            zs5.D("serviceAttributes", "serviceAttributes", reader, _errors)
          } else {
            serviceAttributes = serviceAttributesValue
          }
          // Clears bit 0 whenever the name appears, null or not, turning -1 (0xffffffff) into -2
          // (0xfffffffe). A null value has already added an error, so the default is never used in
          // its place.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> duration = durationAdapter.a(reader)
        2 -> {
          val occupancyFirstClassMaxValue = stringAdapter.a(reader)
          if (occupancyFirstClassMaxValue == null) {
            _errors =
            zs5.D("occupancyFirstClassMax", "occupancyFirstClassMax", reader, _errors)
            occupancyFirstClassMaxIsSet = true
            continue
          }
          occupancyFirstClassMax = occupancyFirstClassMaxValue
        }
        3 -> {
          val occupancySecondClassMaxValue = stringAdapter.a(reader)
          if (occupancySecondClassMaxValue == null) {
            _errors =
            zs5.D("occupancySecondClassMax", "occupancySecondClassMax", reader, _errors)
            occupancySecondClassMaxIsSet = true
            continue
          }
          occupancySecondClassMax = occupancySecondClassMaxValue
        }
        4 -> {
          val departureAnchorValue = departureAnchorAdapter.a(reader)
          if (departureAnchorValue == null) {
            _errors =
            zs5.D("departureAnchor", "departureAnchor", reader, _errors)
            departureAnchorIsSet = true
            continue
          }
          departureAnchor = departureAnchorValue
        }
        5 -> {
          val arrivalAnchorValue = arrivalAnchorAdapter.a(reader)
          if (arrivalAnchorValue == null) {
            _errors =
            zs5.D("arrivalAnchor", "arrivalAnchor", reader, _errors)
            arrivalAnchorIsSet = true
            continue
          }
          arrivalAnchor = arrivalAnchorValue
        }
        6 -> mostRelevantRtType = rtTypeAdapter.a(reader)
        7 -> accessibilityLevel = rtTypeAdapter.a(reader)
        8 -> {
          val accessibilityTextTemplateValue = stringAdapter.a(reader)
          if (accessibilityTextTemplateValue == null) {
            _errors =
            zs5.D("accessibilityTextTemplate", "accessibilityTextTemplate", reader, _errors)
            accessibilityTextTemplateIsSet = true
            continue
          }
          accessibilityTextTemplate = accessibilityTextTemplateValue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // serviceAttributes has no missing check, because its absence is covered by the default
    // instead.
    if (!occupancyFirstClassMaxIsSet && occupancyFirstClassMax == null) {
      _errors = zs5.w("occupancyFirstClassMax", "occupancyFirstClassMax", reader, _errors)
    }
    if (!occupancySecondClassMaxIsSet && occupancySecondClassMax == null) {
      _errors = zs5.w("occupancySecondClassMax", "occupancySecondClassMax", reader, _errors)
    }
    if (!departureAnchorIsSet && departureAnchor == null) {
      _errors = zs5.w("departureAnchor", "departureAnchor", reader, _errors)
    }
    if (!arrivalAnchorIsSet && arrivalAnchor == null) {
      _errors = zs5.w("arrivalAnchor", "arrivalAnchor", reader, _errors)
    }
    if (!accessibilityTextTemplateIsSet && accessibilityTextTemplate == null) {
      _errors = zs5.w("accessibilityTextTemplate", "accessibilityTextTemplate", reader, _errors)
    }
    return if (_errors.isEmpty()) {
      // -2 means bit 0 was cleared, so serviceAttributes was read and is non-null, since a null
      // would have left _errors non-empty.
      if (mask0 == 0xfffffffe.toInt()) {
        M20240318TripSummaryPre(
            serviceAttributes = serviceAttributes!!,
            duration = duration,
            occupancyFirstClassMax = occupancyFirstClassMax!!,
            occupancySecondClassMax = occupancySecondClassMax!!,
            departureAnchor = departureAnchor!!,
            arrivalAnchor = arrivalAnchor!!,
            mostRelevantRtType = mostRelevantRtType,
            accessibilityLevel = accessibilityLevel,
            accessibilityTextTemplate = accessibilityTextTemplate!!
        )
      } else {
        // If bit 0 is still set, the name never appeared and the empty-list default applies,
        // matching the data class.
        M20240318TripSummaryPre(
            serviceAttributes = if ((mask0 and 1) != 0) emptyList() else serviceAttributes!!,
            duration = duration,
            occupancyFirstClassMax = occupancyFirstClassMax!!,
            occupancySecondClassMax = occupancySecondClassMax!!,
            departureAnchor = departureAnchor!!,
            arrivalAnchor = arrivalAnchor!!,
            mostRelevantRtType = mostRelevantRtType,
            accessibilityLevel = accessibilityLevel,
            accessibilityTextTemplate = accessibilityTextTemplate!!
        )
      }
    } else {
      // Errors are joined one per line, as in the departure anchor adapter.
      zn3.u(_errors.joinToString("\n"))
      null
    }
  }

  /**
   * The default is not consulted when writing. serviceAttributes is always written, even when the
   * list is empty.
   */
  override fun f(writer: wp4, value_: M20240318TripSummaryPre?) {
    // A null object goes through sca.b() and returns without touching the writer.
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("serviceAttributes")
    serviceAttributesAdapter.f(writer, value_.serviceAttributes)
    writer.g("duration")
    durationAdapter.f(writer, value_.duration)
    writer.g("occupancyFirstClassMax")
    stringAdapter.f(writer, value_.occupancyFirstClassMax)
    writer.g("occupancySecondClassMax")
    stringAdapter.f(writer, value_.occupancySecondClassMax)
    writer.g("departureAnchor")
    departureAnchorAdapter.f(writer, value_.departureAnchor)
    writer.g("arrivalAnchor")
    arrivalAnchorAdapter.f(writer, value_.arrivalAnchor)
    writer.g("mostRelevantRtType")
    rtTypeAdapter.f(writer, value_.mostRelevantRtType)
    writer.g("accessibilityLevel")
    rtTypeAdapter.f(writer, value_.accessibilityLevel)
    writer.g("accessibilityTextTemplate")
    stringAdapter.f(writer, value_.accessibilityTextTemplate)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryPre)"
}
