package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class MyRideImmediateChargeDtoJsonAdapter(moshi: zz5):
  ao4<MyRideImmediateChargeDto>() {
  private val options: tl7 = tl7.A("paymentCardId")

  private val paymentCardIdAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "paymentCardId")

  override fun a(reader: fp4): MyRideImmediateChargeDto? {
    var paymentCardId: String? = null
    var missingFields: Set<String> = emptySet()

    reader.d()
    // This flag is set only for an explicit null, so the after-loop check will not report the
    // field twice.
    var paymentCardIdNonnull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val result = paymentCardIdAdapter.a(reader)
          if (result != null) {
            paymentCardId = result
          } else {
            // An explicit null paymentCardId is treated as a problem, the same as an absent one.
            missingFields = zs5.D("paymentCardId","paymentCardId",reader,missingFields)
            paymentCardIdNonnull = true
          }
        }
        -1 -> {
          // Names other than paymentCardId fall here and are not an error.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // This is true only when "paymentCardId" never appeared.
    if (paymentCardId == null && paymentCardIdNonnull.not()) {
      missingFields = zs5.w("paymentCardId","paymentCardId",reader,missingFields)
    }
    if (!missingFields.isEmpty()) {
      zn3.u(missingFields.joinToString("\n"))
      return null
    }
    // The check above guarantees that paymentCardId is non-null here.
    return MyRideImmediateChargeDto(
        paymentCardId = paymentCardId as String,
    )
  }

  override fun f(writer: wp4, value: MyRideImmediateChargeDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("paymentCardId")
    paymentCardIdAdapter.f(writer, value.paymentCardId)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideImmediateChargeDto)"
}
