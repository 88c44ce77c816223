/*
 * A payment card record with a required id and PaymentMethodType, converted to and from JSON with
 * Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TravelTokenPaymentCardDto(
  val paymentCardId: String,
  val paymentMethodType: PaymentMethodType,
)
