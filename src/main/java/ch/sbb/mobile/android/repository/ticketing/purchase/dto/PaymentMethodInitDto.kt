package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Result of initializing a payment method registration.
 */
class PaymentMethodInitDto (

    /** the id of the payment method */
    val paymentMethodId: Long,

    /**
     * the mobile token returned from Datatrans
     */
    val mobileToken: String,

    /**
     * id of the process of a user.
     */
    val processId: String
)
