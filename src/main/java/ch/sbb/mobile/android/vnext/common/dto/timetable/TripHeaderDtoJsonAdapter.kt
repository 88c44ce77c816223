package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class TripHeaderDtoJsonAdapter(
  moshi: zz5
): ao4<TripHeaderDto>() {
  /**
   * Branch numbers in a() follow the position of each name here, so a change to this list needs
   * the same change to those branches.
   */
  val options: tl7 = tl7.A(
    "accessibility",
    "origin",
    "destination",
    "dateDurationTemplate",
    "departureDate",
    "departureDisplayTime",
    "arrivalDisplayTime",
    "mostRelevantRtTypes",
    "walkBeforeDisplayDuration",
    "walkAfterDisplayDuration",
    "accessMode",
    "alternativeConnectionFlap"
  )

  val headerAccessibilityDtoAdapter: ao4<HeaderAccessibilityDto> = moshi.b(HeaderAccessibilityDto::class.java, emptySet(), "accessibility")
  val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "origin")
  /**
   * This adapter is built from the same String class as stringAdapter, and only its declared type
   * allows null. It serves the three optional text properties.
   */
  val nullableStringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(), "dateDurationTemplate")
  /**
   * The list type is built with RealtimeType as its element type, so the adapter is looked up for
   * List<RealtimeType> and not for a bare List.
   */
  val listOfRTAdapter: ao4<List<RealtimeType>> = moshi.b(fuf.l(List::class.java, RealtimeType::class.java), emptySet(), "mostRelevantRtTypes")
  val enumAdapter: ao4<AccessMode> = moshi.b(AccessMode::class.java, emptySet(), "accessMode")
  val hintDtoAdapter: ao4<HintDto> = moshi.b(HintDto::class.java, emptySet(), "alternativeConnectionFlap")

  override fun a(reader: fp4): TripHeaderDto? {
    var accessibility: HeaderAccessibilityDto? = null
    var origin: String? = null
    var destination: String? = null
    var dateDurationTemplate: String? = null
    var departureDate: String? = null
    var departureDisplayTime: String? = null
    var arrivalDisplayTime: String? = null
    var mostRelevantRtTypes: List<RealtimeType>? = null
    var walkBeforeDisplayDuration: String? = null
    var walkAfterDisplayDuration: String? = null
    var accessMode: AccessMode? = null
    var alternativeConnectionFlap: HintDto? = null
    var missingProperties = setOf<String>()
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var accessibilityWasNull = false
    var originWasNull = false
    var destinationWasNull = false
    var departureDateWasNull = false
    var departureDisplayTimeWasNull = false
    var arrivalDisplayTimeWasNull = false
    var mostRelevantRtTypesWasNull = false
    var accessModeWasNull = false

    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {

        0 ->
          accessibility = headerAccessibilityDtoAdapter.a(reader) ?: run {
            missingProperties = zs5.D("accessibility", "accessibility", reader, missingProperties)
            accessibilityWasNull = true
            accessibility
          }

        1 ->
          origin = stringAdapter.a(reader) ?: run {
            missingProperties = zs5.D("origin", "origin", reader, missingProperties)
            originWasNull = true
            origin
          }

        2 ->
           destination = stringAdapter.a(reader) ?: run {
            missingProperties = zs5.D("destination", "destination", reader, missingProperties)
            destinationWasNull = true
            destination
          }

        // Optional values are assigned as read, so an explicit null and an absent key both give
        // null, and a later duplicate key overwrites an earlier one.
        3 -> dateDurationTemplate = nullableStringAdapter.a(reader)

        4 -> departureDate = stringAdapter.a(reader) ?: run {
          missingProperties = zs5.D("departureDate", "departureDate", reader, missingProperties)
          departureDateWasNull = true
          departureDate
        }

        5 -> departureDisplayTime = stringAdapter.a(reader) ?: run {
          missingProperties = zs5.D("departureDisplayTime", "departureDisplayTime", reader, missingProperties)
          departureDisplayTimeWasNull = true
          departureDisplayTime
        }

        6 -> arrivalDisplayTime = stringAdapter.a(reader) ?: run {
          missingProperties = zs5.D("arrivalDisplayTime", "arrivalDisplayTime", reader, missingProperties)
          arrivalDisplayTimeWasNull = true
          arrivalDisplayTime
        }

        7 -> mostRelevantRtTypes = listOfRTAdapter.a(reader) ?: run {
          missingProperties = zs5.D("mostRelevantRtTypes", "mostRelevantRtTypes", reader, missingProperties)
          mostRelevantRtTypesWasNull = true
          mostRelevantRtTypes
        }

        8 -> walkBeforeDisplayDuration = nullableStringAdapter.a(reader)

        9 -> walkAfterDisplayDuration = nullableStringAdapter.a(reader)

        10 -> accessMode = enumAdapter.a(reader) ?: run {
          missingProperties = zs5.D("accessMode", "accessMode", reader, missingProperties)
          accessModeWasNull = true
          accessMode
        }

        // Assigned without a null check, like the optional strings, so it follows the same rule
        // for null and duplicate keys.
        11 -> alternativeConnectionFlap = hintDtoAdapter.a(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()

    //check missing validity
    if (!accessibilityWasNull && accessibility == null) missingProperties = zs5.w("accessibility", "accessibility", reader, missingProperties)

    if (!originWasNull && origin == null) missingProperties = zs5.w("origin", "origin", reader, missingProperties)

    if (!destinationWasNull && destination == null) missingProperties = zs5.w("destination", "destination", reader, missingProperties)

    if (!departureDateWasNull && departureDate == null) missingProperties = zs5.w("departureDate", "departureDate", reader, missingProperties)

    if (!departureDisplayTimeWasNull && departureDisplayTime == null) missingProperties = zs5.w("departureDisplayTime", "departureDisplayTime", reader, missingProperties)

    if (!arrivalDisplayTimeWasNull && arrivalDisplayTime == null) missingProperties = zs5.w("arrivalDisplayTime", "arrivalDisplayTime", reader, missingProperties)

    if (!mostRelevantRtTypesWasNull && mostRelevantRtTypes == null) missingProperties = zs5.w("mostRelevantRtTypes", "mostRelevantRtTypes", reader, missingProperties)

    if (!accessModeWasNull && accessMode == null) missingProperties = zs5.w("accessMode", "accessMode", reader, missingProperties)

    // throw an exception if something is missing
    if (missingProperties.isNotEmpty()) {
      // All recorded names go into one newline-separated text, so a single message lists every
      // required property that was absent or null.
      zn3.u(missingProperties.joinToString("\n"))
      return null
    }

    return TripHeaderDto(
      accessibility!!,
      origin!!,
      destination!!,
      dateDurationTemplate,
      departureDate!!,
      departureDisplayTime!!,
      arrivalDisplayTime!!,
      mostRelevantRtTypes!!,
      walkBeforeDisplayDuration,
      walkAfterDisplayDuration,
      accessMode!!,
      alternativeConnectionFlap
    )
  }

  /**
   * All twelve names are written every time. Optional ones are written too, and their value is
   * passed as is even when it is null.
   */
  override fun f(writer: wp4, value_: TripHeaderDto?) {
    if (value_ == null) {
      sca.b()
      return
    }

    writer.d()

    writer.g("accessibility")
    headerAccessibilityDtoAdapter.f(writer, value_.accessibility)

    writer.g("origin")
    stringAdapter.f(writer, value_.origin)

    writer.g("destination")
    stringAdapter.f(writer, value_.destination)

    writer.g("dateDurationTemplate")
    nullableStringAdapter.f(writer, value_.dateDurationTemplate)

    writer.g("departureDate")
    stringAdapter.f(writer, value_.departureDate)

    writer.g("departureDisplayTime")
    stringAdapter.f(writer, value_.departureDisplayTime)

    writer.g("arrivalDisplayTime")
    stringAdapter.f(writer, value_.arrivalDisplayTime)

    writer.g("mostRelevantRtTypes")
    listOfRTAdapter.f(writer, value_.mostRelevantRtTypes)

    writer.g("walkBeforeDisplayDuration")
    nullableStringAdapter.f(writer, value_.walkBeforeDisplayDuration)

    writer.g("walkAfterDisplayDuration")
    nullableStringAdapter.f(writer, value_.walkAfterDisplayDuration)

    writer.g("accessMode")
    enumAdapter.f(writer, value_.accessMode)

    writer.g("alternativeConnectionFlap")
    hintDtoAdapter.f(writer, value_.alternativeConnectionFlap)

    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripHeaderDto)"
}
