package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TravelTokenPaymentCardDto; both fields are required.
 */
class TravelTokenPaymentCardDtoJsonAdapter(
  moshi: zz5,
) : ao4<TravelTokenPaymentCardDto>() {
  /**
   * Each name's position here is the number of its branch in the read loop.
   */
  private val options: tl7 = tl7.A("paymentCardId", "paymentMethodType")

  private val stringAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "paymentCardId")

  private val paymentMethodTypeAdapter: ao4<PaymentMethodType> =
      moshi.b(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun a(reader: fp4): TravelTokenPaymentCardDto? {
    reader.d()

    // Collected errors for missing or null required properties
    var errors: Set<Throwable> = emptySet()

    // Marks properties that were present but null
    var setPaymentCardId = false
    var setPaymentMethodType = false

    var paymentCardId: String? = null
    var paymentMethodType: PaymentMethodType? = null
    // Errors are collected over the whole object, so when both fields are bad, both are reported.
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          paymentCardId = stringAdapter.a(reader)
          if (paymentCardId == null) {
            errors = zs5.D("paymentCardId", "paymentCardId", reader, errors)
            setPaymentCardId = true
          }
        }
        1 -> {
          paymentMethodType = paymentMethodTypeAdapter.a(reader)
          if (paymentMethodType == null) {
            errors = zs5.D("paymentMethodType", "paymentMethodType", reader, errors)
            setPaymentMethodType = true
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

    // These checks catch keys that never appeared. A key sent as null was reported in the loop,
    // and its flag prevents a duplicate error.
    if (!setPaymentCardId && paymentCardId == null) {
      errors = zs5.w("paymentCardId", "paymentCardId", reader, errors)
    }
    if (!setPaymentMethodType && paymentMethodType == null) {
      errors = zs5.w("paymentMethodType", "paymentMethodType", reader, errors)
    }

    // An empty set means both variables are non-null, so neither !! can throw.
    return if (errors.size == 0) {
      TravelTokenPaymentCardDto(
          paymentCardId = paymentCardId!!,
          paymentMethodType = paymentMethodType!!,
      )
    } else {
      // On failure, the joined messages go to zn3.u, then null is returned.
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: TravelTokenPaymentCardDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.run {
      d()
      g("paymentCardId")
      stringAdapter.f(this, value.paymentCardId)
      g("paymentMethodType")
      paymentMethodTypeAdapter.f(this, value.paymentMethodType)
      f()
    }
  }

  override fun toString() = "GeneratedJsonAdapter(TravelTokenPaymentCardDto)"
}
