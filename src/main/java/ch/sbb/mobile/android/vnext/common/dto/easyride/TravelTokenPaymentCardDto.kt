package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.co4

/**
 * Both fields are required; the adapter rejects either one if it is missing or null.
 */
@co4(generateAdapter = true)
class TravelTokenPaymentCardDto(
  val paymentCardId: String,
  val paymentMethodType: PaymentMethodType,
)
