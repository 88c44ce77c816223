package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Both fields are optional, so reading always builds an object. An absent name and an explicit
 * null both give null, and an empty object gives two nulls.
 */
class InternationalPaymentDataChangedRequestDtoJsonAdapter(
  moshi: zz5
) : ao4<InternationalPaymentDataChangedRequestDto>() {
  val options: tl7 = tl7.A(
      "previousPaymentData",
      "updatedPaymentData")

  /**
   * One adapter serves both properties because they share the type B2BDataDto.
   */
  val nullableB2BDataDtoAdapter: ao4<B2BDataDto?> =
      moshi.b(B2BDataDto::class.java, emptySet(), "previousPaymentData")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentDataChangedRequestDto").append(')')
    }

  override fun a(reader: fp4): InternationalPaymentDataChangedRequestDto? {
    var previousPaymentData: B2BDataDto? = null
    var updatedPaymentData: B2BDataDto? = null
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        // A repeated name keeps the last value read.
        0 -> previousPaymentData = nullableB2BDataDtoAdapter.a(reader)
        1 -> updatedPaymentData = nullableB2BDataDtoAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    return InternationalPaymentDataChangedRequestDto(
      previousPaymentData,
      updatedPaymentData
    )
  }

  override fun f(writer: wp4, value: InternationalPaymentDataChangedRequestDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("previousPaymentData")
    nullableB2BDataDtoAdapter.f(writer, value.previousPaymentData)
    writer.g("updatedPaymentData")
    nullableB2BDataDtoAdapter.f(writer, value.updatedPaymentData)
    writer.f()
  }
}
