package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NationalSplitPaymentAuthorizationGuestRequestDto(
    val paymentMethodType: PaymentMethodType,
    val purchaseToken: String,
    val purchaseSessionId: String,
)
