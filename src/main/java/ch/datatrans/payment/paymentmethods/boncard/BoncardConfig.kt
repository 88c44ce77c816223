package ch.datatrans.payment.paymentmethods.boncard

/**
 * The config of the payment method Boncard.
 * @property boncardTypes a list of allowed [BoncardType] values.
 * By default, only the gift card is allowed.
 */
data class BoncardConfig(internal val boncardTypes: List<BoncardType> = listOf(BoncardType.GIFT_CARD))
