package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Every field is required. One null or missing amount stops construction, and all gathered
 * messages are joined by newlines.
 */
public class MyRidePriceInformationDetailDtoJsonAdapter(
  moshi: zz5,
) : ao4<MyRidePriceInformationDetailDto>() {
  private val fieldOptions: tl7 =
      tl7.A("chargeAmount", "totalAmount", "totalBonus", "bonusFirst", "bonusSecond")

  /**
   * One adapter serves all five fields because they share PriceAmountDto. Its label argument names
   * only chargeAmount.
   */
  private val priceAmountAdapter: ao4<PriceDto.PriceAmountDto> =
      moshi.b(PriceDto.PriceAmountDto::class.java, emptySet(), "chargeAmount")

  public override fun a(reader: fp4): MyRidePriceInformationDetailDto? {
    var _errorMessages: Set<String> = emptySet()
    var chargeAmount: PriceDto.PriceAmountDto? = null
    var totalAmount: PriceDto.PriceAmountDto? = null
    var totalBonus: PriceDto.PriceAmountDto? = null
    var bonusFirst: PriceDto.PriceAmountDto? = null
    var bonusSecond: PriceDto.PriceAmountDto? = null
    var chargeAmountReceived: Boolean = false
    var totalAmountReceived: Boolean = false
    var totalBonusReceived: Boolean = false
    var bonusFirstReceived: Boolean = false
    var bonusSecondReceived: Boolean = false
    reader.d()
    while (reader.n()) {
      // Branches 0 to 4 follow the order of names in fieldOptions.
      when (reader.Q(fieldOptions)) {
        0 -> {
          val chargeAmountValue = priceAmountAdapter.a(reader)
          if (chargeAmountValue == null) {
           _errorMessages =
                zs5.D("chargeAmount", "chargeAmount", reader, _errorMessages)
            // Set after reporting a null so that the matching check below does not report the same
            // field twice.
            chargeAmountReceived = true
          } else {
            chargeAmount = chargeAmountValue
          }
        }
        1 -> {
          val totalAmountValue = priceAmountAdapter.a(reader)
          if (totalAmountValue == null) {
           _errorMessages =
                zs5.D("totalAmount", "totalAmount", reader, _errorMessages)
            totalAmountReceived = true
          } else {
            totalAmount = totalAmountValue
          }
        }
        2 -> {
          val totalBonusValue = priceAmountAdapter.a(reader)
          if (totalBonusValue == null) {
           _errorMessages =
                zs5.D("totalBonus", "totalBonus", reader, _errorMessages)
            totalBonusReceived = true
          } else {
            totalBonus = totalBonusValue
          }
        }
        3 -> {
          val bonusFirstValue = priceAmountAdapter.a(reader)
          if (bonusFirstValue == null) {
           _errorMessages =
                zs5.D("bonusFirst", "bonusFirst", reader, _errorMessages)
            bonusFirstReceived = true
          } else {
            bonusFirst = bonusFirstValue
          }
        }
        4 -> {
          val bonusSecondValue = priceAmountAdapter.a(reader)
          if (bonusSecondValue == null) {
           _errorMessages =
                zs5.D("bonusSecond", "bonusSecond", reader, _errorMessages)
            bonusSecondReceived = true
          } else {
            bonusSecond = bonusSecondValue
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Each check flags only absent fields. For example, a body lacking bonusFirst and bonusSecond
    // gathers two messages.
    if (!chargeAmountReceived && chargeAmount == null) {
     _errorMessages = zs5.w("chargeAmount", "chargeAmount", reader, _errorMessages)
    }
    if (!totalAmountReceived && totalAmount == null) {
     _errorMessages = zs5.w("totalAmount", "totalAmount", reader, _errorMessages)
    }
    if (!totalBonusReceived && totalBonus == null) {
     _errorMessages = zs5.w("totalBonus", "totalBonus", reader, _errorMessages)
    }
    if (!bonusFirstReceived && bonusFirst == null) {
     _errorMessages = zs5.w("bonusFirst", "bonusFirst", reader, _errorMessages)
    }
    if (!bonusSecondReceived && bonusSecond == null) {
     _errorMessages = zs5.w("bonusSecond", "bonusSecond", reader, _errorMessages)
    }
    // An empty set means all five were assigned non-null, which the !! relies on. If a key
    // repeats, a later non-null value overwrites the earlier one, but an earlier null's message
    // remains.
    return if (_errorMessages.isEmpty()) {
      MyRidePriceInformationDetailDto(chargeAmount = chargeAmount!!, totalAmount = totalAmount!!,
          totalBonus = totalBonus!!, bonusFirst = bonusFirst!!, bonusSecond = bonusSecond!!)
    } else {
      // All collected errors are reported together
      zn3.u(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun f(writer: wp4, `value_`: MyRidePriceInformationDetailDto?) {
    if (`value_` == null) {
      sca.b()
      return
    }
    // Output order is fixed by these calls, while a() accepts the keys in any order.
    writer.d()
    writer.g("chargeAmount")
    priceAmountAdapter.f(writer, `value_`.chargeAmount)
    writer.g("totalAmount")
    priceAmountAdapter.f(writer, `value_`.totalAmount)
    writer.g("totalBonus")
    priceAmountAdapter.f(writer, `value_`.totalBonus)
    writer.g("bonusFirst")
    priceAmountAdapter.f(writer, `value_`.bonusFirst)
    writer.g("bonusSecond")
    priceAmountAdapter.f(writer, `value_`.bonusSecond)
    writer.f()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationDetailDto)"
}
