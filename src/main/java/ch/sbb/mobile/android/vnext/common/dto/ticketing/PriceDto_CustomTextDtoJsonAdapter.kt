package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class PriceDto_CustomTextDtoJsonAdapter(
    moshi: zz5
) : ao4<PriceDto.CustomTextDto>() {
  val options: tl7 = tl7.A("customText", "amount", "currency")
  /**
   * One string adapter reads and writes both customText and currency.
   */
  val stringAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "customText")
  val amountAdapter: ao4<PriceBigDecimal> =
      moshi.b(PriceBigDecimal::class.java, emptySet(), "amount")

  override fun a(reader: fp4): PriceDto.CustomTextDto? {
    var customText: String? = null
    var amount: PriceBigDecimal? = null
    var currency: String? = null
    reader.d()
    var errors = emptySet<String>()
    // Each required field has its own flag so that it is reported only once, whether it was null
    // or missing.
    var customTextError = false
    var amountError = false
    var currencyError = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          customText = stringAdapter.a(reader)
          if (customText == null) {
            errors = zs5.D("customText",
                "customText", reader, errors)
            customTextError = true
          }
        }
        1 -> {
          amount = amountAdapter.a(reader)
          if (amount == null) {
            errors = zs5.D("amount",
                "amount", reader, errors)
            amountError = true
          }
        }
        2 -> {
          currency = stringAdapter.a(reader)
          if (currency == null) {
            errors = zs5.D("currency",
                "currency", reader, errors)
            currencyError = true
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // These checks run only after the whole object has been read, so key order does not matter.
    if (!customTextError && customText == null) {
      errors = zs5.w("customText", "customText",
          reader, errors)
    }
    if (!amountError && amount == null) {
      errors = zs5.w("amount", "amount", reader,
          errors)
    }
    if (!currencyError && currency == null) {
      errors = zs5.w("currency", "currency",
          reader, errors)
    }
    // For example, customText and amount present but no currency gives one error and a null
    // result.
    return if (errors.isEmpty()) {
      PriceDto.CustomTextDto(customText = customText!!, amount = amount!!, currency =
          currency!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: PriceDto.CustomTextDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Keys are written in a fixed order, which differs from the field order of the class.
    writer.d()
    writer.g("customText")
    stringAdapter.f(writer, value.customText)
    writer.g("amount")
    amountAdapter.f(writer, value.amount)
    writer.g("currency")
    stringAdapter.f(writer, value.currency)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PriceDto.CustomTextDto)"
  }
}
