package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

/**
 * Request to authorize the payments for the given purchase session.
 *
 * @param purchaseToken The purchase token.
 * @param purchaseSessionId The purchase session ID.
 */
@JsonClass(generateAdapter = true)
data class InternationalPaymentAuthorizationGuestRequestDto(
  val purchaseToken: String,
  val purchaseSessionId: String,
  val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
  val paymentMethodType: PaymentMethodType,
)
