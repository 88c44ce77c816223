/*
 * Carries the split-payment authorization request for Moshi; paymentMethodId, b2bData and
 * paymentMethodType may be null, while both purchase strings and both boolean flags are non-null.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NationalSplitPaymentAuthorizationRequestDto(
    val purchaseToken: String,
    val purchaseSessionId: String,
    val paymentMethodId: String?,
    val checkForDoublePurchase: Boolean,
    val b2bData: B2BDataDto?,
    val paymentMethodType: PaymentMethodType?,
    val enforce3ds: Boolean,
)
