package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.co4

/**
 * No default for the list, so a missing or null paymentMethodTypes makes the adapter return null.
 */
@co4(generateAdapter = true)
data class GuestPaymentMethodTypesDto(
    val paymentMethodTypes: List<PaymentMethodType>
)
