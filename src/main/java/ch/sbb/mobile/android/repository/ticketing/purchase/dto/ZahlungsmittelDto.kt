package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * This Class represent a User Payment method
 */
data class ZahlungsmittelDto (

    /**
     * the id of the user based payment method.
     */
    val paymentMethodId: Long,

    /**
     * the id for this payment method type.
     */
    val datatransPaymentMethodType: String? = null,

    /**
     * the expiry month of the payment method
     */
    val expiryMonth: Int? = null,

    /**
     * the expiry year of the payment method
     */
    val expiryYear: Int? = null,

    /**
     * the main description of your payment method for the ui
     */
    val mainLine: String? = null,

    /**
     * the sub description of your payment method for the ui
     */
    val subLine: String? = null
)
