package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Request body for confirming a payment method registration.
 */
class PaymentMethodConfirmDto (

    /** the Datatrans transaction id given by Datatrans */
    val datatransTransactionId: String,

    /**
     * id of the interaction process of a user.
     */
    val processId: String
)
