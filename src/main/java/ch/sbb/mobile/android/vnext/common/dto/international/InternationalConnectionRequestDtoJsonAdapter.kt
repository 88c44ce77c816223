package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class InternationalConnectionRequestDtoJsonAdapter(moshi: zz5) : ao4() {
  /**
   * Index order here must match the when branches below, from 0 for departureStation through 9 for
   * b2bData.
   */
  private val options: tl7 = tl7.A(
      "departureStation",
      "arrivalStation",
      "vias",
      "scrollContext",
      "departureDate",
      "departureTime",
      "purchaseSessionId",
      "travelers",
      "tripType",
      "b2bData"
  )

  /**
   * This adapter also serves arrivalStation, since both properties are InternationalStationDto.
   * Giving either one another type would need a separate adapter.
   */
  private val departureStationAdapter: ao4 =
      moshi.b(InternationalStationDto::class.java, emptySet(),
          "departureStation")

  private val viasAdapter: ao4 =
      moshi.b(fuf.l(List::class.java,
      InternationalStationDto::class.java), emptySet(), "vias")

  private val scrollContextAdapter: ao4 =
      moshi.b(InternationalScrollContextRequestDto::class.java,
      emptySet(), "scrollContext")

  /**
   * Shared by departureDate, departureTime and purchaseSessionId, although only the first of those
   * names is passed here.
   */
  private val stringAdapter: ao4 = moshi.b(String::class.java,
      emptySet(), "departureDate")

  private val travelersAdapter: ao4 =
      moshi.b(fuf.l(List::class.java,
      TicketOfferTravelerDto::class.java), emptySet(), "travelers")

  private val tripTypeAdapter: ao4 =
      moshi.b(TicketTripType::class.java, emptySet(), "tripType")

  private val b2bDataAdapter: ao4 = moshi.b(B2BDataDto::class.java,
      emptySet(), "b2bData")

  override fun a(reader: fp4): Any? {
    var departureStation: InternationalStationDto? = null
    var arrivalStation: InternationalStationDto? = null
    var vias: List<InternationalStationDto>? = null
    var scrollContext: InternationalScrollContextRequestDto? = null
    var departureDate: String? = null
    var departureTime: String? = null
    var purchaseSessionId: String? = null
    var travelers: List<TicketOfferTravelerDto>? = null
    var tripType: TicketTripType? = null
    var b2bData: B2BDataDto? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.d()
    // Only the eight required properties get a flag. scrollContext and b2bData are accepted when
    // null or absent.
    var departureStationMissing = false
    var arrivalStationMissing = false
    var viasMissing = false
    var departureDateMissing = false
    var departureTimeMissing = false
    var purchaseSessionIdMissing = false
    var travelersMissing = false
    var tripTypeMissing = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val newValue = departureStationAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("departureStation", "departureStation", reader, errors)
            departureStationMissing = true
            continue
          }
          departureStation = newValue as InternationalStationDto
        }
        1 -> {
          // arrivalStation is read with the station adapter it shares with departureStation.
          val newValue = departureStationAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("arrivalStation", "arrivalStation", reader, errors)
            arrivalStationMissing = true
            continue
          }
          arrivalStation = newValue as InternationalStationDto
        }
        2 -> {
          val newValue = viasAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("vias", "vias", reader, errors)
            viasMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          vias = newValue as List<InternationalStationDto>
        }
        // A null scrollContext is stored as it is, with no entry in errors.
        3 -> scrollContext = scrollContextAdapter.a(reader) as InternationalScrollContextRequestDto?
        4 -> {
          val newValue = stringAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("departureDate", "departureDate", reader, errors)
            departureDateMissing = true
            continue
          }
          departureDate = newValue as String
        }
        5 -> {
          val newValue = stringAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("departureTime", "departureTime", reader, errors)
            departureTimeMissing = true
            continue
          }
          departureTime = newValue as String
        }
        6 -> {
          val newValue = stringAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("purchaseSessionId", "purchaseSessionId", reader, errors)
            purchaseSessionIdMissing = true
            continue
          }
          purchaseSessionId = newValue as String
        }
        7 -> {
          val newValue = travelersAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("travelers", "travelers", reader, errors)
            travelersMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          travelers = newValue as List<TicketOfferTravelerDto>
        }
        8 -> {
          val newValue = tripTypeAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("tripType", "tripType", reader, errors)
            tripTypeMissing = true
            continue
          }
          tripType = newValue as TicketTripType
        }
        9 -> b2bData = b2bDataAdapter.a(reader) as B2BDataDto?
        -1 -> {
          // An unknown name yields -1 and changes no local.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Each check fires only when the name never appeared. An explicit null was already handled in
    // its branch, which set the flag.
    if (departureStationMissing.not() && departureStation == null) {
      errors = zs5.w("departureStation", "departureStation", reader, errors)
    }
    if (arrivalStationMissing.not() && arrivalStation == null) {
      errors = zs5.w("arrivalStation", "arrivalStation", reader, errors)
    }
    if (viasMissing.not() && vias == null) {
      errors = zs5.w("vias", "vias", reader, errors)
    }
    if (departureDateMissing.not() && departureDate == null) {
      errors = zs5.w("departureDate", "departureDate", reader, errors)
    }
    if (departureTimeMissing.not() && departureTime == null) {
      errors = zs5.w("departureTime", "departureTime", reader, errors)
    }
    if (purchaseSessionIdMissing.not() && purchaseSessionId == null) {
      errors = zs5.w("purchaseSessionId", "purchaseSessionId", reader, errors)
    }
    if (travelersMissing.not() && travelers == null) {
      errors = zs5.w("travelers", "travelers", reader, errors)
    }
    if (tripTypeMissing.not() && tripType == null) {
      errors = zs5.w("tripType", "tripType", reader, errors)
    }
    // The !! arguments throw if any required value is still null at this point.
    return if (errors.isEmpty()) {
      InternationalConnectionRequestDto(
          departureStation!!,
          arrivalStation!!,
          vias!!,
          scrollContext,
          departureDate!!,
          departureTime!!,
          purchaseSessionId!!,
          travelers!!,
          tripType!!,
          b2bData
      )
    } else {
      // There is one line per collected problem, and null is returned once this call comes back.
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value_: Any?) {
    // Nothing is written for a null value.
    if (value_ == null) {
      sca.b()
      return
    }
    val value = value_ as InternationalConnectionRequestDto
    // All ten names are always written, including scrollContext and b2bData when they are null.
    writer.d()
    writer.g("departureStation")
    departureStationAdapter.f(writer, value.departureStation)
    writer.g("arrivalStation")
    departureStationAdapter.f(writer, value.arrivalStation)
    writer.g("vias")
    viasAdapter.f(writer, value.vias)
    writer.g("scrollContext")
    scrollContextAdapter.f(writer, value.scrollContext)
    writer.g("departureDate")
    stringAdapter.f(writer, value.departureDate)
    writer.g("departureTime")
    stringAdapter.f(writer, value.departureTime)
    writer.g("purchaseSessionId")
    stringAdapter.f(writer, value.purchaseSessionId)
    writer.g("travelers")
    travelersAdapter.f(writer, value.travelers)
    writer.g("tripType")
    tripTypeAdapter.f(writer, value.tripType)
    writer.g("b2bData")
    b2bDataAdapter.f(writer, value.b2bData)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionRequestDto)"
}
