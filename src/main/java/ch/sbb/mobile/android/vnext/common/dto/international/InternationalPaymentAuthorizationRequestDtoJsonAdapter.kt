package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Four fields are required. paymentMethodId, b2bData and paymentMethodType may be absent or null
 * and never stop the object being built.
 */
class InternationalPaymentAuthorizationRequestDtoJsonAdapter(
  moshi: zz5
) : ao4<InternationalPaymentAuthorizationRequestDto>() {
  /**
   * The branch numbers in the reader follow this order, so reordering or inserting names means
   * renumbering the branches to match.
   */
  val options: tl7 = tl7.A(
      "purchaseToken",
      "purchaseSessionId",
      "paymentMethodId",
      "requestValidFromNowTicketWithoutValidityDurationCheck",
      "b2bData",
      "paymentMethodType",
      "enforce3ds")

  val purchaseTokenAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "purchaseToken")

  /**
   * Kept apart from purchaseTokenAdapter because paymentMethodId may be null.
   */
  val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "paymentMethodId")

  /**
   * Serves both required flags, requestValidFromNowTicketWithoutValidityDurationCheck and
   * enforce3ds.
   */
  val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(),
      "requestValidFromNowTicketWithoutValidityDurationCheck")

  val nullableB2BDataDtoAdapter: ao4<B2BDataDto?> =
      moshi.b(B2BDataDto::class.java, emptySet(), "b2bData")

  val nullablePaymentMethodTypeAdapter: ao4<PaymentMethodType?> =
      moshi.b(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentAuthorizationRequestDto").append(')')
    }

  override fun a(reader: fp4): InternationalPaymentAuthorizationRequestDto? {
    var purchaseToken: String? = null
    var purchaseSessionId: String? = null
    var paymentMethodId: String? = null
    var requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = null
    var b2bData: B2BDataDto? = null
    var paymentMethodType: PaymentMethodType? = null
    var enforce3ds: Boolean? = null
    var missingProperty: Set<String> = emptySet()
    var purchaseToken_set = false
    var purchaseSessionId_set = false
    var requestValidFromNowTicketWithoutValidityDurationCheck_set = false
    var enforce3ds_set = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _tmp = purchaseTokenAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("purchaseToken", "purchaseToken", reader, missingProperty)
            // The variable is still null here, so this flag stops the end check from recording the
            // same field a second time.
            purchaseToken_set = true
          } else {
            purchaseToken = _tmp
          }
        }
        1 -> {
          val _tmp = purchaseTokenAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
            purchaseSessionId_set = true
          } else {
            purchaseSessionId = _tmp
          }
        }
        // Optional field. A null is kept as is, and a repeated name keeps the last value read.
        2 -> {
          paymentMethodId = nullableStringAdapter.a(reader)
        }
        3 -> {
          val _tmp = booleanAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
                reader, missingProperty)
            requestValidFromNowTicketWithoutValidityDurationCheck_set = true
          } else {
            requestValidFromNowTicketWithoutValidityDurationCheck = _tmp
          }
        }
        4 -> {
          b2bData = nullableB2BDataDtoAdapter.a(reader)
        }
        5 -> {
          paymentMethodType = nullablePaymentMethodTypeAdapter.a(reader)
        }
        6 -> {
          val _tmp = booleanAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("enforce3ds", "enforce3ds", reader, missingProperty)
            // Same as the other required fields: the flag avoids a second entry for enforce3ds.
            enforce3ds_set = true
          } else {
            enforce3ds = _tmp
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
    // Only a required field that never appeared gets here with a null value and a clear flag.
    if (!purchaseToken_set && purchaseToken == null) {
      missingProperty = zs5.w("purchaseToken", "purchaseToken", reader, missingProperty)
    }
    if (!purchaseSessionId_set && purchaseSessionId == null) {
      missingProperty = zs5.w("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
    }
    if (!requestValidFromNowTicketWithoutValidityDurationCheck_set && requestValidFromNowTicketWithoutValidityDurationCheck ==
        null) {
      missingProperty = zs5.w("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
          reader, missingProperty)
    }
    if (!enforce3ds_set && enforce3ds == null) {
      missingProperty = zs5.w("enforce3ds", "enforce3ds", reader, missingProperty)
    }
    // An empty set means all four required fields were read non-null, so the assertions below
    // hold. Optional fields are passed through unchanged, null or not.
    if (missingProperty.size == 0) {
      return InternationalPaymentAuthorizationRequestDto(
        purchaseToken!!,
        purchaseSessionId!!,
        paymentMethodId,
        requestValidFromNowTicketWithoutValidityDurationCheck!!,
        b2bData,
        paymentMethodType,
        enforce3ds!!
      )
    }
    // Reports the missing or null properties.
    zn3.u(missingProperty.joinToString("\n"))
    return null
  }

  override fun f(writer: wp4, value: InternationalPaymentAuthorizationRequestDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("purchaseToken")
    purchaseTokenAdapter.f(writer, value.purchaseToken)
    writer.g("purchaseSessionId")
    purchaseTokenAdapter.f(writer, value.purchaseSessionId)
    // Optional fields are still written under their names, whatever their value.
    writer.g("paymentMethodId")
    nullableStringAdapter.f(writer, value.paymentMethodId)
    writer.g("requestValidFromNowTicketWithoutValidityDurationCheck")
    // Writes the flag, then the next name.
    pk1.D(value.requestValidFromNowTicketWithoutValidityDurationCheck, booleanAdapter, writer, "b2bData")
    nullableB2BDataDtoAdapter.f(writer, value.b2bData)
    writer.g("paymentMethodType")
    nullablePaymentMethodTypeAdapter.f(writer, value.paymentMethodType)
    writer.g("enforce3ds")
    // Writes the last flag and ends the object.
    pk1.C(value.enforce3ds, booleanAdapter, writer)
  }
}
