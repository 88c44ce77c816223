package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Only travelCardType is checked. The two nullable fields have no flags and never add errors.
 */
class UserDefinedTravelCardDtoJsonAdapter(moshi: zz5) : ao4<UserDefinedTravelCardDto>() {
  val options: tl7 = tl7.A("travelCardType", "travelClass", "fareNetwork")
  val travelCardTypeAdapter: ao4<SwissPassType> = moshi.b(SwissPassType::class.java, ir2.a, "travelCardType")
/**
 * Nullable adapter types let travelClass and fareNetwork accept a JSON null as is.
 */
val travelClassAdapter: ao4<TravelClass?> = moshi.b(TravelClass::class.java, ir2.a, "travelClass")
val fareNetworkAdapter: ao4<TicketOfferFareNetworkDto?> = moshi.b(TicketOfferFareNetworkDto::class.java, ir2.a, "fareNetwork")
  override fun toString() = "GeneratedJsonAdapter(UserDefinedTravelCardDto)"

  override fun a(reader: fp4): UserDefinedTravelCardDto? {
    reader.d()
    var errors: Set<*> = ir2.a
    var travelCardType: SwissPassType? = null
    var travelClass: TravelClass? = null
    var fareNetwork: TicketOfferFareNetworkDto? = null
    // Set when a null was read, so no missing-property error is added as well
    var travelCardTypeWasNull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val o: SwissPassType? = travelCardTypeAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("travelCardType", "travelCardType", reader, errors)
            travelCardTypeWasNull = true
          } else {
            travelCardType = o
          }
        }
        // A null or absent value leaves the field null. A repeated name keeps the last value.
        1 -> {
          travelClass = travelClassAdapter.a(reader)
        }
        2 -> {
          fareNetwork = fareNetworkAdapter.a(reader)
        }
      }
    }
    reader.g()

    // This error fires only when travelCardType never appeared. A null read was reported in its
    // branch above.
    if ((travelCardTypeWasNull xor true) and (travelCardType == null)) {
      errors = zs5.w("travelCardType", "travelCardType", reader, errors)
    }

    // travelCardType is non-null whenever errors is empty; the other two pass through as read,
    // possibly null.
    return if (errors.size == 0) {
      UserDefinedTravelCardDto(
          travelCardType = travelCardType!!,
          travelClass = travelClass,
          fareNetwork = fareNetwork)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value: UserDefinedTravelCardDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("travelCardType")
    travelCardTypeAdapter.f(writer, value.travelCardType)
    writer.g("travelClass")
    travelClassAdapter.f(writer, value.travelClass)
    writer.g("fareNetwork")
    fareNetworkAdapter.f(writer, value.fareNetwork)
    writer.f()
  }
}
