/*
 * Carries the offer, payment method type, email and after-departure approval needed to authorise a
 * payment.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class PaymentAuthorisationRequestDto {
    var offer: ArtikelAngebotDto? = null
    var datatransPaymentMethodType: String? = null
    var email: String? = null
    var purchaseAfterDepartureApproved = false
}
