package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

/**
 * Stand-in written from its callers: the logged-in request of CommerceService's
 * initialize-and-pre-book call (LoggedInPurchaseInitializer). Google Pay sends no
 * paymentMethodId, only overridePaymentMethodType.
 */
@JsonClass(generateAdapter = true)
data class PaymentAuthorizationRequestDto(
    val checkForDoublePurchase: Boolean,
    val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
    val paymentMethodId: String?,
    val purchaseToken: String,
    val purchaseSessionId: String,
    val placeSelections: List<NationalPlaceSelectionsDto>?,
    val b2BDataDto: B2BDataDto?,
    val overridePaymentMethodType: PaymentMethodType?,
    val validFromNowTicket: Boolean,
    val enforce3DSecure: Boolean,
)
