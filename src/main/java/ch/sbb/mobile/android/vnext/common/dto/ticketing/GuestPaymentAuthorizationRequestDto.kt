/*
 * Holds a guest's identity and contact data, purchase-session data, a payment method type and two
 * ticket-validity flags, and is serialized by a generated Moshi adapter. selectedReservations is
 * the only nullable property.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestPaymentAuthorizationRequestDto(
    val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
    val email: String,
    val purchaseToken: String,
    val purchaseSessionId: String,
    val selectedReservations: List<NationalPlaceSelectionsDto>?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val paymentMethodType: PaymentMethodType,
    val requestValidFromNowTicket: Boolean
)
