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

public class CustomerStateDtoJsonAdapter(
  moshi: zz5,
) : ao4<CustomerStateDto>() {
  /**
   * Branch numbers in a() are positions here: result 0, offboardingStatus 1.
   */
  private val options: tl7 = tl7.A("result",
      "offboardingStatus")

  private val resultAdapter: ao4<CustomerStateResult> = moshi.b(CustomerStateResult::class.java,
      ir2.a, "result")

  private val offboardingStatusAdapter: ao4<MyRideOffboardingStatus> = moshi.b(MyRideOffboardingStatus::class.java,
      ir2.a, "offboardingStatus")

  override fun a(reader: fp4): CustomerStateDto? {
    reader.d()
    var result: CustomerStateResult? = null
    var offboardingStatus: MyRideOffboardingStatus? = null
    var missingProperty: Set<String> = ir2.a
    // Only result has a flag. offboardingStatus is optional and never recorded as a problem.
    var resultFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = resultAdapter.a(reader)
          // A null result is recorded, and the flag stops zs5.w from recording it again below.
          if (value == null) {
            missingProperty = zs5.D("result", "result", reader, missingProperty)
            resultFlag = true
          } else {
            result = value
          }
          continue
        }
        // A null here is accepted as is, and an absent key leaves it null.
        1 -> offboardingStatus = offboardingStatusAdapter.a(reader)
        else -> {

        }
      }
      
    }
    reader.g()
    if (!resultFlag && result == null) {
      missingProperty = zs5.w("result", "result", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! on result relies on the zs5.D or zs5.w calls above. offboardingStatus needs no such
    // guard.
    return CustomerStateDto(
        result = result!!,
        offboardingStatus = offboardingStatus
        )
  }

  override fun f(writer: wp4, value: CustomerStateDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("result")
    resultAdapter.f(writer, value.result)
    // The name is written even when offboardingStatus is null, and the null is handed to its
    // adapter.
    writer.g("offboardingStatus")
    offboardingStatusAdapter.f(writer, value.offboardingStatus)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomerStateDto)"
}
