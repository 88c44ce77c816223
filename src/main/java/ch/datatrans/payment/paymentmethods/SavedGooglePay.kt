package ch.datatrans.payment.paymentmethods

/**
 * Google Pay stored as an alias, with the card behind it when the wallet reported one.
 */
class SavedGooglePay(
    alias: String,
    val card: SavedCard?,
    val pseudonymToken: String,
    val description: String?,
) : SavedPaymentMethod(PaymentMethodType.GOOGLE_PAY, alias)
