package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Every field except priceChangedStatusMessage is required. That one may be absent or null without
 * causing any error.
 */
class PrebookParkingResponseDtoJsonAdapter(moshi: zz5) :
  ao4<PrebookParkingResponseDto>() {

  /**
   * A name's position in this list gives its branch index in the when below. Renumber the branches
   * if names are moved or added.
   */
  val options: tl7 = tl7.A("purchaseToken", "parkingFacilityName",
      "infoLines", "numberPlate", "ticketType", "price", "priceChangedStatusMessage")

  val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "purchaseToken")

  val infoLinesAdapter: ao4<List<String>> = moshi.b(fuf.l(List::class.java, String::class.java), ir2.a, "infoLines")

  val priceAdapter: ao4<PriceDto> = moshi.b(PriceDto::class.java, ir2.a, "price")

  /**
   * This is declared nullable because priceChangedStatusMessage is optional, unlike the other
   * fields.
   */
  val statusMessageAdapter: ao4<StatusMessageDto?> = moshi.b(StatusMessageDto::class.java, ir2.a, "priceChangedStatusMessage")

  override fun a(reader: fp4): PrebookParkingResponseDto? {
    reader.d()
    var errorsBuilder: Set<String> = ir2.a
    var purchaseToken: String? = null
    var parkingFacilityName: String? = null
    var infoLines: List<String>? = null
    var numberPlate: String? = null
    var ticketType: String? = null
    var price: PriceDto? = null
    var priceChangedStatusMessage: StatusMessageDto? = null

    // Set when a field was present with a null value, so it is not reported as missing as well
    var missingProperty0 = false
    var missingProperty1 = false
    var missingProperty2 = false
    var missingProperty3 = false
    var missingProperty4 = false
    // There is no flag for index 6, because priceChangedStatusMessage is never reported as missing
    // or null.
    var missingProperty5 = false

    while (reader.n()) {
      val selectedName = reader.Q(options)
      when (selectedName) {
        0 -> {
            // A repeated key overwrites the earlier value. An error from an earlier null
            // occurrence stays in errorsBuilder, so the read still fails.
            purchaseToken = stringAdapter.a(reader)
            if (purchaseToken == null) {
              errorsBuilder = zs5.D("purchaseToken", "purchaseToken", reader, errorsBuilder)
              missingProperty0 = true
            }
        }
        1 -> {
            parkingFacilityName = stringAdapter.a(reader)
            if (parkingFacilityName == null) {
              errorsBuilder = zs5.D("parkingFacilityName", "parkingFacilityName", reader, errorsBuilder)
              missingProperty1 = true
            }
        }
        2 -> {
            // Only a null or absent infoLines fails. An empty list passes the check.
            infoLines = infoLinesAdapter.a(reader)
            if (infoLines == null) {
              errorsBuilder = zs5.D("infoLines", "infoLines", reader, errorsBuilder)
              missingProperty2 = true
            }
        }
        3 -> {
            numberPlate = stringAdapter.a(reader)
            if (numberPlate == null) {
              errorsBuilder = zs5.D("numberPlate", "numberPlate", reader, errorsBuilder)
              missingProperty3 = true
            }
        }
        4 -> {
            ticketType = stringAdapter.a(reader)
            if (ticketType == null) {
              errorsBuilder = zs5.D("ticketType", "ticketType", reader, errorsBuilder)
              missingProperty4 = true
            }
        }
        5 -> {
            price = priceAdapter.a(reader)
            if (price == null) {
              errorsBuilder = zs5.D("price", "price", reader, errorsBuilder)
              missingProperty5 = true
            }
        }
        // Whatever this returns, including null, is stored without an error.
        6 -> priceChangedStatusMessage = statusMessageAdapter.a(reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()

    // Only keys that never appeared get here. Present nulls were already flagged.
    if (!missingProperty0 && purchaseToken == null) {
      errorsBuilder = zs5.w("purchaseToken", "purchaseToken", reader, errorsBuilder)
    }
    if (!missingProperty1 && parkingFacilityName == null) {
      errorsBuilder = zs5.w("parkingFacilityName", "parkingFacilityName", reader, errorsBuilder)
    }
    if (!missingProperty2 && infoLines == null) {
      errorsBuilder = zs5.w("infoLines", "infoLines", reader, errorsBuilder)
    }
    if (!missingProperty3 && numberPlate == null) {
      errorsBuilder = zs5.w("numberPlate", "numberPlate", reader, errorsBuilder)
    }
    if (!missingProperty4 && ticketType == null) {
      errorsBuilder = zs5.w("ticketType", "ticketType", reader, errorsBuilder)
    }
    if (!missingProperty5 && price == null) {
      errorsBuilder = zs5.w("price", "price", reader, errorsBuilder)
    }

    if (errorsBuilder.isNotEmpty()) {
      zn3.u(ny0.a0(errorsBuilder, "\n", null, null, null, 62))
      return null
    }

    // The six required values are non-null here, since any null caused a return above.
    // priceChangedStatusMessage is passed through as read.
    return PrebookParkingResponseDto(
        purchaseToken!!,
        parkingFacilityName!!,
        infoLines!!,
        numberPlate!!,
        ticketType!!,
        price!!,
        priceChangedStatusMessage
    )
  }

  override fun f(writer: wp4, value: PrebookParkingResponseDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("purchaseToken")
    stringAdapter.f(writer, value.purchaseToken)
    writer.g("parkingFacilityName")
    stringAdapter.f(writer, value.parkingFacilityName)
    writer.g("infoLines")
    infoLinesAdapter.f(writer, value.infoLines)
    writer.g("numberPlate")
    stringAdapter.f(writer, value.numberPlate)
    writer.g("ticketType")
    stringAdapter.f(writer, value.ticketType)
    writer.g("price")
    priceAdapter.f(writer, value.price)
    writer.g("priceChangedStatusMessage")
    statusMessageAdapter.f(writer, value.priceChangedStatusMessage)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrebookParkingResponseDto)"
}
