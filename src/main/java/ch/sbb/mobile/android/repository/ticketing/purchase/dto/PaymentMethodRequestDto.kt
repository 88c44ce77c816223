package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Request body for registering a payment method.
 */
class PaymentMethodRequestDto(

    /**
     * the method of payment
     */
    val datatransPaymentMethodType: String
)
