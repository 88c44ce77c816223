package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

/**
 * Request to authorize the payments for the given purchase session.
 *
 * @param purchaseToken The purchase token.
 * @param purchaseSessionId The purchase session ID.
 * @param b2bData Optional business data.
 */
@JsonClass(generateAdapter = true)
data class InternationalPaymentAuthorizationRequestDto(
  val purchaseToken: String,
  val purchaseSessionId: String,
  val paymentMethodId: String?,
  val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
  val b2bData: B2BDataDto?,
  val paymentMethodType: PaymentMethodType?,
  val enforce3ds: Boolean
)
