package ch.sbb.mobile.android.vnext.common.dto.international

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
 * Every field is required. An object is built only when all four appear with non-null values.
 */
class InternationalPaymentAuthorizationGuestRequestDtoJsonAdapter(
  moshi: zz5
) : ao4<InternationalPaymentAuthorizationGuestRequestDto>() {
  /**
   * The branch numbers in the reader follow this order, so reordering or inserting names means
   * renumbering the branches to match.
   */
  val options: tl7 = tl7.A(
      "purchaseToken",
      "purchaseSessionId",
      "requestValidFromNowTicketWithoutValidityDurationCheck",
      "paymentMethodType")

  /**
   * Shared by purchaseToken and purchaseSessionId, since both are non-null strings.
   */
  val purchaseTokenAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "purchaseToken")

  val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(),
      "requestValidFromNowTicketWithoutValidityDurationCheck")

  val paymentMethodTypeAdapter: ao4<PaymentMethodType> =
      moshi.b(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentAuthorizationGuestRequestDto").append(')')
    }

  override fun a(reader: fp4): InternationalPaymentAuthorizationGuestRequestDto? {
    var purchaseToken: String? = null
    var purchaseSessionId: String? = null
    var requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = null
    var paymentMethodType: PaymentMethodType? = null
    var missingProperty: Set<String> = emptySet()
    var purchaseToken_set = false
    var purchaseSessionId_set = false
    var requestValidFromNowTicketWithoutValidityDurationCheck_set = false
    var paymentMethodType_set = false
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
            // Same as purchaseToken: the flag avoids a second entry for this field.
            purchaseSessionId_set = true
          } else {
            purchaseSessionId = _tmp
          }
        }
        2 -> {
          val _tmp = booleanAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck",
                reader, missingProperty)
            requestValidFromNowTicketWithoutValidityDurationCheck_set = true
          } else {
            requestValidFromNowTicketWithoutValidityDurationCheck = _tmp
          }
        }
        3 -> {
          val _tmp = paymentMethodTypeAdapter.a(reader)
          if (_tmp == null) {
            missingProperty = zs5.D("paymentMethodType", "paymentMethodType", reader, missingProperty)
            paymentMethodType_set = true
          } else {
            paymentMethodType = _tmp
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
    // Only a field that never appeared gets here with a null value and a clear flag.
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
    if (!paymentMethodType_set && paymentMethodType == null) {
      missingProperty = zs5.w("paymentMethodType", "paymentMethodType", reader, missingProperty)
    }
    // An empty set means every field was read non-null, so the assertions below hold. A repeated
    // name where either copy was null still leaves an entry, so no object is built.
    if (missingProperty.size == 0) {
      return InternationalPaymentAuthorizationGuestRequestDto(
        purchaseToken!!,
        purchaseSessionId!!,
        requestValidFromNowTicketWithoutValidityDurationCheck!!,
        paymentMethodType!!
      )
    }
    // Reports the missing or null properties.
    zn3.u(missingProperty.joinToString("\n"))
    return null
  }

  override fun f(writer: wp4, value: InternationalPaymentAuthorizationGuestRequestDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Names are written in the same spelling as options, so the output reads back through this
    // adapter.
    writer.d()
    writer.g("purchaseToken")
    purchaseTokenAdapter.f(writer, value.purchaseToken)
    writer.g("purchaseSessionId")
    purchaseTokenAdapter.f(writer, value.purchaseSessionId)
    writer.g("requestValidFromNowTicketWithoutValidityDurationCheck")
    // Writes the flag, then the next name.
    pk1.D(value.requestValidFromNowTicketWithoutValidityDurationCheck, booleanAdapter,
        writer, "paymentMethodType")
    paymentMethodTypeAdapter.f(writer, value.paymentMethodType)
    writer.f()
  }
}
