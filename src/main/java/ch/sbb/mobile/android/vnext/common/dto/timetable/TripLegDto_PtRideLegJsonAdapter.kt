package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes TripLegDto.PtRideLeg. Five fields are required and non-null. Three have
 * constructor defaults that apply only when their key is absent.
 */
class TripLegDto_PtRideLegJsonAdapter(
    moshi: zz5
) : ao4<TripLegDto.PtRideLeg>() {

    /**
     * Index n here is branch n in the when below. For serviceAttributeIcons (9), rtActionInfos
     * (11) and rtTypes (12), it is also the mask bit and the constructor position. All three must
     * stay in step.
     */
    private val options: tl7 = tl7.A("rokasLegIdentifier", "accessibilityText", "direction", "marketingName", "firstTransportDesignation", "formationPath", "itineraryPath", "departureStopPoint", "arrivalStopPoint", "serviceAttributeIcons", "rtPtRideLegInfo", "rtActionInfos", "rtTypes", "transportationInfos")

    /**
     * Also used for accessibilityText.
     */
    private val rokasLegIdentifierAdapter: ao4<String> = moshi
        .b(String::class.java, ir2.a, "rokasLegIdentifier")

    /**
     * Shared by direction, marketingName, formationPath and itineraryPath. All four are nullable
     * Strings.
     */
    private val directionAdapter: ao4<String?> = moshi.b(String::class.java,
        ir2.a, "direction")

    private val firstTransportDesignationAdapter: ao4<TransportDesignationDto?> = moshi
        .b(TransportDesignationDto::class.java, ir2.a, "firstTransportDesignation")

    /**
     * Also used for arrivalStopPoint.
     */
    private val departureStopPointAdapter: ao4<ScheduledStopPointDto> =
        moshi.b(ScheduledStopPointDto::class.java, ir2.a, "departureStopPoint")

    private val serviceAttributeIconsAdapter: ao4<List<IconLibAttribute>> = moshi
        .b(fuf.l(List::class.java, IconLibAttribute::class.java), ir2.a, "serviceAttributeIcons")

    private val rtPtRideLegInfoAdapter: ao4<RtInfoDto?> = moshi
        .b(RtInfoDto::class.java, ir2.a, "rtPtRideLegInfo")

    private val rtActionInfosAdapter: ao4<List<RtActionInfoDto>> =
        moshi.b(fuf.l(List::class.java, RtActionInfoDto::class.java), ir2.a, "rtActionInfos")

    private val rtTypesAdapter: ao4<List<RealtimeType>> = moshi
        .b(fuf.l(List::class.java, RealtimeType::class.java), ir2.a, "rtTypes")

    private val transportationInfosAdapter: ao4<List<ActionTextDto>> =
        moshi.b(fuf.l(List::class.java, ActionTextDto::class.java), ir2.a, "transportationInfos")

  override fun a(reader: fp4): TripLegDto.PtRideLeg? {
    var rokasLegIdentifier: String? = null
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var direction: String? = null
    var marketingName: String? = null
    var firstTransportDesignation: TransportDesignationDto? = null
    var formationPath: String? = null
    var itineraryPath: String? = null
    var departureStopPoint: ScheduledStopPointDto? = null
    var departureStopPointSet = false
    var arrivalStopPoint: ScheduledStopPointDto? = null
    var arrivalStopPointSet = false
    var serviceAttributeIcons: List<IconLibAttribute>? = null
    var rtPtRideLegInfo: RtInfoDto? = null
    var rtActionInfos: List<RtActionInfoDto>? = null
    var rtTypes: List<RealtimeType>? = null
    var transportationInfos: List<ActionTextDto>? = null
    // transportationInfos has no default, so it is tracked as required. The three defaulted lists
    // are tracked through mask0 instead.
    var transportationInfosSet = false
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        var _errors: Set<*> = ir2.a
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          // The Set flag notes that this null was already reported. This keeps the missing-field
          // check after the loop from adding a second error for the same field.
          rokasLegIdentifier = rokasLegIdentifierAdapter.a(reader) ?: run {
          _errors = zs5.D("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
          rokasLegIdentifierSet = true
          rokasLegIdentifier
        }
      }
        1 -> {
          accessibilityText = rokasLegIdentifierAdapter.a(reader) ?: run {
          _errors = zs5.D("accessibilityText", "accessibilityText", reader, _errors)
          accessibilityTextSet = true
          accessibilityText
        }
      }
        2 -> direction = directionAdapter.a(reader)
        3 -> marketingName = directionAdapter.a(reader)
        4 -> firstTransportDesignation = firstTransportDesignationAdapter.a(reader)
        5 -> formationPath = directionAdapter.a(reader)
        6 -> itineraryPath = directionAdapter.a(reader)
        7 -> {
          departureStopPoint = departureStopPointAdapter.a(reader) ?: run {
          _errors = zs5.D("departureStopPoint", "departureStopPoint", reader, _errors)
          departureStopPointSet = true
          departureStopPoint
        }
      }
        8 -> {
          arrivalStopPoint = departureStopPointAdapter.a(reader) ?: run {
          _errors = zs5.D("arrivalStopPoint", "arrivalStopPoint", reader, _errors)
          arrivalStopPointSet = true
          arrivalStopPoint
        }
      }
        9 -> {
          serviceAttributeIcons = serviceAttributeIconsAdapter.a(reader) ?: run {
          _errors = zs5.D("serviceAttributeIcons", "serviceAttributeIcons", reader, _errors)
          serviceAttributeIcons
        }
          // Clears bit 9 (0x200) to show serviceAttributeIcons was present. An explicit null still
          // clears the bit, but it has already been recorded as an error.
          mask0 = mask0 and 0x200.inv()
      }
        10 -> rtPtRideLegInfo = rtPtRideLegInfoAdapter.a(reader)
        11 -> {
          rtActionInfos = rtActionInfosAdapter.a(reader) ?: run {
          _errors = zs5.D("rtActionInfos", "rtActionInfos", reader, _errors)
          rtActionInfos
        }
          // Clears bit 11 (0x800) for rtActionInfos.
          mask0 = mask0 and 0x800.inv()
      }
        12 -> {
          rtTypes = rtTypesAdapter.a(reader) ?: run {
          _errors = zs5.D("rtTypes", "rtTypes", reader, _errors)
          rtTypes
        }
          // Clears bit 12 (0x1000) for rtTypes.
          mask0 = mask0 and 0x1000.inv()
      }
        13 -> {
          transportationInfos = transportationInfosAdapter.a(reader) ?: run {
          _errors = zs5.D("transportationInfos", "transportationInfos", reader, _errors)
          transportationInfosSet = true
          transportationInfos
        }
      }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!rokasLegIdentifierSet && rokasLegIdentifier == null) {
      _errors = zs5.w("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!accessibilityTextSet && accessibilityText == null) {
      _errors = zs5.w("accessibilityText", "accessibilityText", reader, _errors)
    }
    if (!departureStopPointSet && departureStopPoint == null) {
      _errors = zs5.w("departureStopPoint", "departureStopPoint", reader, _errors)
    }
    if (!arrivalStopPointSet && arrivalStopPoint == null) {
      _errors = zs5.w("arrivalStopPoint", "arrivalStopPoint", reader, _errors)
    }
    if (!transportationInfosSet && transportationInfos == null) {
      _errors = zs5.w("transportationInfos", "transportationInfos", reader, _errors)
    }
    // Errors are gathered across all fields and reported together as one newline-joined message.
    // The read then returns null.
    if (_errors.isNotEmpty()) {
      zn3.u(_errors.joinToString("\n"))
      return null
    }
    // mask0 starts at -1. Clearing bits 9, 11 and 12 leaves exactly (0x200 or 0x800 or
    // 0x1000).inv(), which means all three defaulted lists were read. In that case the plain
    // constructor takes them directly.
    if (mask0 == (0x200 or 0x800 or 0x1000).inv()) {
      return TripLegDto.PtRideLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          direction = direction,
          marketingName = marketingName,
          firstTransportDesignation = firstTransportDesignation,
          formationPath = formationPath,
          itineraryPath = itineraryPath,
          departureStopPoint = departureStopPoint!!,
          arrivalStopPoint = arrivalStopPoint!!,
          serviceAttributeIcons = serviceAttributeIcons!!,
          rtPtRideLegInfo = rtPtRideLegInfo,
          rtActionInfos = rtActionInfos!!,
          rtTypes = rtTypes!!,
          transportationInfos = transportationInfos!!
      )
    }
    // Some defaulted properties were absent; the synthetic constructor fills them in per mask bit.
    val localConstructor = TripLegDto.PtRideLeg::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        TransportDesignationDto::class.java, String::class.java, String::class.java,
        ScheduledStopPointDto::class.java, ScheduledStopPointDto::class.java,
        List::class.java, RtInfoDto::class.java, List::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
    )
    // mask0 goes in as the bit mask, followed by a null marker. A set bit tells the constructor to
    // use that parameter's default, so the null placeholder passed for that list is replaced. For
    // example, if only rtTypes is absent, bit 12 stays set and rtTypes gets its default.
    return localConstructor.newInstance(
        rokasLegIdentifier,
        accessibilityText,
        direction,
        marketingName,
        firstTransportDesignation,
        formationPath,
        itineraryPath,
        departureStopPoint,
        arrivalStopPoint,
        serviceAttributeIcons,
        rtPtRideLegInfo,
        rtActionInfos,
        rtTypes,
        transportationInfos,
        mask0,
        null
    )
  }

  override fun f(writer: wp4, value: TripLegDto.PtRideLeg?) {
    if (value == null) {
      sca.b()
      return
    }

    // All fields are written, in the same order as the options list.
    writer.d()
    writer.g("rokasLegIdentifier")
    rokasLegIdentifierAdapter.f(writer, value.rokasLegIdentifier)
    writer.g("accessibilityText")
    rokasLegIdentifierAdapter.f(writer, value.accessibilityText)
    writer.g("direction")
    directionAdapter.f(writer, value.direction)
    writer.g("marketingName")
    directionAdapter.f(writer, value.marketingName)
    writer.g("firstTransportDesignation")
    firstTransportDesignationAdapter.f(writer, value.firstTransportDesignation)
    writer.g("formationPath")
    directionAdapter.f(writer, value.formationPath)
    writer.g("itineraryPath")
    directionAdapter.f(writer, value.itineraryPath)
    writer.g("departureStopPoint")
    departureStopPointAdapter.f(writer, value.departureStopPoint)
    writer.g("arrivalStopPoint")
    departureStopPointAdapter.f(writer, value.arrivalStopPoint)
    writer.g("serviceAttributeIcons")
    serviceAttributeIconsAdapter.f(writer, value.serviceAttributeIcons)
    writer.g("rtPtRideLegInfo")
    rtPtRideLegInfoAdapter.f(writer, value.rtPtRideLegInfo)
    writer.g("rtActionInfos")
    rtActionInfosAdapter.f(writer, value.rtActionInfos)
    writer.g("rtTypes")
    rtTypesAdapter.f(writer, value.rtTypes)
    writer.g("transportationInfos")
    transportationInfosAdapter.f(writer, value.transportationInfos)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.PtRideLeg)"
}
