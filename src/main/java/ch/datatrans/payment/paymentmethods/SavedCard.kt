package ch.datatrans.payment.paymentmethods

/**
 * A card stored as an alias, with the details needed to show and charge it again.
 */
class SavedCard(
    type: PaymentMethodType,
    alias: String,
    val expiryDate: CardExpiryDate?,
    val maskedCardNumber: String?,
    val cardholder: String?,
) : SavedPaymentMethod(type, alias)
