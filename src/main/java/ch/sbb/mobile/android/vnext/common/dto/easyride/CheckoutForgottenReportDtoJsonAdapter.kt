package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * All three properties are required, and checkoutStation is a nested object.
 */
public class CheckoutForgottenReportDtoJsonAdapter(
  moshi: zz5,
) : ao4<CheckoutForgottenReportDto>() {
  /**
   * Branch numbers in a() are positions in this list: journeyId 0, emailAddress 1, checkoutStation
   * 2.
   */
  private val options: tl7 = tl7.A("journeyId",
      "emailAddress", "checkoutStation")

  /**
   * journeyId and emailAddress share this one adapter.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a,
      "journeyId")

  /**
   * The nested station is read and written by the adapter obtained for CheckoutStationDto, so its
   * own required fields apply.
   */
  private val checkoutStationDtoAdapter: ao4<CheckoutStationDto> = moshi.b(CheckoutStationDto::class.java,
      ir2.a, "checkoutStation")

  override fun a(reader: fp4): CheckoutForgottenReportDto? {
    reader.d()
    var journeyId: String? = null
    var emailAddress: String? = null
    var checkoutStation: CheckoutStationDto? = null
    var missingProperty: Set<String> = ir2.a
    // Flags mark fields already recorded by zs5.D, so the post-loop checks do not record them a
    // second time.
    var journeyIdFlag = false
    var emailAddressFlag = false
    var checkoutStationFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("journeyId", "journeyId", reader, missingProperty)
            journeyIdFlag = true
          } else {
            journeyId = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("emailAddress", "emailAddress", reader, missingProperty)
            emailAddressFlag = true
          } else {
            emailAddress = value
          }
          continue
        }
        2 -> {
          val value = checkoutStationDtoAdapter.a(reader)
          // A null station is recorded, not thrown at once, so later fields are still read.
          if (value == null) {
            missingProperty = zs5.D("checkoutStation", "checkoutStation", reader, missingProperty)
            checkoutStationFlag = true
          } else {
            checkoutStation = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.g()
    if (!journeyIdFlag && journeyId == null) {
      missingProperty = zs5.w("journeyId", "journeyId", reader, missingProperty)
    }
    if (!emailAddressFlag && emailAddress == null) {
      missingProperty = zs5.w("emailAddress", "emailAddress", reader, missingProperty)
    }
    if (!checkoutStationFlag && checkoutStation == null) {
      missingProperty = zs5.w("checkoutStation", "checkoutStation", reader, missingProperty)
    }
    // Every problem found goes to zn3.u in one newline-joined message.
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! rely on each null field having passed through zs5.D or zs5.w above.
    return CheckoutForgottenReportDto(
        journeyId = journeyId!!,
        emailAddress = emailAddress!!,
        checkoutStation = checkoutStation!!
        )
  }

  override fun f(writer: wp4, value: CheckoutForgottenReportDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Fields are written in the same order as options.
    writer.d()
    writer.g("journeyId")
    stringAdapter.f(writer, value.journeyId)
    writer.g("emailAddress")
    stringAdapter.f(writer, value.emailAddress)
    writer.g("checkoutStation")
    checkoutStationDtoAdapter.f(writer, value.checkoutStation)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutForgottenReportDto)"
}
