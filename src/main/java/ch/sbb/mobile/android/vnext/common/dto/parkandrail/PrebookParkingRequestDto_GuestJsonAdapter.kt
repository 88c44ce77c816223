package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes PrebookParkingRequestDto.Guest. All seven fields are required, including email,
 * which the LoggedIn variant does not have.
 */
class PrebookParkingRequestDto_GuestJsonAdapter(moshi: zz5) :
  ao4<PrebookParkingRequestDto.Guest>() {

  /**
   * A name's position in this list is the index handled in the when below. Reordering or inserting
   * a name means renumbering those branches.
   */
  val options: tl7 = tl7.A("purchaseSessionId", "parkingFacilityId",
      "startDateTime", "duration", "price", "numberPlate", "email")

  val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "purchaseSessionId")

  val priceAdapter: ao4<PriceDto> = moshi.b(PriceDto::class.java, ir2.a, "price")

  override fun a(reader: fp4): PrebookParkingRequestDto.Guest? {
    reader.d()
    // Errors for every field are gathered here rather than stopping at the first one, so a single
    // failed read lists all bad fields.
    var errorsBuilder: Set<String> = ir2.a
    var purchaseSessionId: String? = null
    var parkingFacilityId: String? = null
    var startDateTime: String? = null
    var duration: String? = null
    var price: PriceDto? = null
    var numberPlate: String? = null
    var email: String? = null

    // Set when a field was present with a null value, so it is not reported as missing as well
    var missingProperty0 = false
    var missingProperty1 = false
    var missingProperty2 = false
    var missingProperty3 = false
    var missingProperty4 = false
    var missingProperty5 = false
    var missingProperty6 = false

    while (reader.n()) {
      val selectedName = reader.Q(options)
      when (selectedName) {
        0 -> {
            // A repeated key overwrites the earlier value. An error added for an earlier null
            // occurrence still remains, so the read still returns null.
            purchaseSessionId = stringAdapter.a(reader)
            if (purchaseSessionId == null) {
              errorsBuilder = zs5.D("purchaseSessionId", "purchaseSessionId", reader, errorsBuilder)
              missingProperty0 = true
            }
        }
        1 -> {
            parkingFacilityId = stringAdapter.a(reader)
            if (parkingFacilityId == null) {
              errorsBuilder = zs5.D("parkingFacilityId", "parkingFacilityId", reader, errorsBuilder)
              missingProperty1 = true
            }
        }
        2 -> {
            startDateTime = stringAdapter.a(reader)
            if (startDateTime == null) {
              errorsBuilder = zs5.D("startDateTime", "startDateTime", reader, errorsBuilder)
              missingProperty2 = true
            }
        }
        3 -> {
            duration = stringAdapter.a(reader)
            if (duration == null) {
              errorsBuilder = zs5.D("duration", "duration", reader, errorsBuilder)
              missingProperty3 = true
            }
        }
        4 -> {
            price = priceAdapter.a(reader)
            if (price == null) {
              errorsBuilder = zs5.D("price", "price", reader, errorsBuilder)
              missingProperty4 = true
            }
        }
        5 -> {
            numberPlate = stringAdapter.a(reader)
            if (numberPlate == null) {
              errorsBuilder = zs5.D("numberPlate", "numberPlate", reader, errorsBuilder)
              missingProperty5 = true
            }
        }
        6 -> {
            email = stringAdapter.a(reader)
            if (email == null) {
              errorsBuilder = zs5.D("email", "email", reader, errorsBuilder)
              missingProperty6 = true
            }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()

    // Only fields whose key never appeared reach this check. A key that was present with null
    // already set its flag above.
    if (!missingProperty0 && purchaseSessionId == null) {
      errorsBuilder = zs5.w("purchaseSessionId", "purchaseSessionId", reader, errorsBuilder)
    }
    if (!missingProperty1 && parkingFacilityId == null) {
      errorsBuilder = zs5.w("parkingFacilityId", "parkingFacilityId", reader, errorsBuilder)
    }
    if (!missingProperty2 && startDateTime == null) {
      errorsBuilder = zs5.w("startDateTime", "startDateTime", reader, errorsBuilder)
    }
    if (!missingProperty3 && duration == null) {
      errorsBuilder = zs5.w("duration", "duration", reader, errorsBuilder)
    }
    if (!missingProperty4 && price == null) {
      errorsBuilder = zs5.w("price", "price", reader, errorsBuilder)
    }
    if (!missingProperty5 && numberPlate == null) {
      errorsBuilder = zs5.w("numberPlate", "numberPlate", reader, errorsBuilder)
    }
    if (!missingProperty6 && email == null) {
      errorsBuilder = zs5.w("email", "email", reader, errorsBuilder)
    }

    // Any collected error means no Guest is built, and null is returned after the error lines are
    // joined.
    if (errorsBuilder.isNotEmpty()) {
      zn3.u(ny0.a0(errorsBuilder, "\n", null, null, null, 62))
      return null
    }

    // Every value is non-null here, because any null field added an error and returned above.
    return PrebookParkingRequestDto.Guest(
        purchaseSessionId!!,
        parkingFacilityId!!,
        startDateTime!!,
        duration!!,
        price!!,
        numberPlate!!,
        email!!
    )
  }

  /**
   * Keys are written under the same names listed in options, so this adapter can read its own
   * output back.
   */
  override fun f(writer: wp4, value: PrebookParkingRequestDto.Guest?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("purchaseSessionId")
    stringAdapter.f(writer, value.purchaseSessionId)
    writer.g("parkingFacilityId")
    stringAdapter.f(writer, value.parkingFacilityId)
    writer.g("startDateTime")
    stringAdapter.f(writer, value.startDateTime)
    writer.g("duration")
    stringAdapter.f(writer, value.duration)
    writer.g("price")
    priceAdapter.f(writer, value.price)
    writer.g("numberPlate")
    stringAdapter.f(writer, value.numberPlate)
    writer.g("email")
    stringAdapter.f(writer, value.email)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrebookParkingRequestDto.Guest)"
}
