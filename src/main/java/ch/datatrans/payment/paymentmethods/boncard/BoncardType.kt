package ch.datatrans.payment.paymentmethods.boncard

/**
 * The kinds of Boncard card that can be accepted.
 */
enum class BoncardType {
    GIFT_CARD,
}
