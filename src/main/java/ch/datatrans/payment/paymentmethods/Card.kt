package ch.datatrans.payment.paymentmethods

/**
 * Card details entered by the user. cvv and cardholder are optional.
 */
class Card @JvmOverloads constructor(
    val type: PaymentMethodType,
    val number: String,
    val expiryDate: CardExpiryDate,
    val cvv: String? = null,
    val cardholder: String? = null,
)
