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

class PriceDto_PriceAmountDtoJsonAdapter(
    moshi: zz5
) : ao4<PriceDto.PriceAmountDto>() {
  /**
   * Keep these names in the same order as the branch numbers in the loop below.
   */
  val options: tl7 = tl7.A("amount", "currency")
  val amountAdapter: ao4<PriceBigDecimal> =
      moshi.b(PriceBigDecimal::class.java, emptySet(), "amount")
  val currencyAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "currency")

  override fun a(reader: fp4): PriceDto.PriceAmountDto? {
    var amount: PriceBigDecimal? = null
    var currency: String? = null
    reader.d()
    // Both fields are required, and a null value counts as an error just like a missing key.
    var errors = emptySet<String>()
    var amountError = false
    var currencyError = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          amount = amountAdapter.a(reader)
          if (amount == null) {
            errors = zs5.D("amount",
                "amount", reader, errors)
            amountError = true
          }
        }
        1 -> {
          currency = currencyAdapter.a(reader)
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
    // The flag prevents a duplicate entry when amount was present but null.
    if (!amountError && amount == null) {
      errors = zs5.w("amount", "amount", reader,
          errors)
    }
    if (!currencyError && currency == null) {
      errors = zs5.w("currency", "currency",
          reader, errors)
    }
    return if (errors.isEmpty()) {
      // Both values are non-null here, since any null path added an error.
      PriceDto.PriceAmountDto(amount = amount!!, currency = currency!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: PriceDto.PriceAmountDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("amount")
    amountAdapter.f(writer, value.amount)
    writer.g("currency")
    currencyAdapter.f(writer, value.currency)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PriceDto.PriceAmountDto)"
  }
}
