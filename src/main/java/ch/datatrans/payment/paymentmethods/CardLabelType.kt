package ch.datatrans.payment.paymentmethods

/**
 * How the card option is labelled in the payment method list.
 */
enum class CardLabelType {
    CREDIT_OR_DEBIT_CARD,
}
