package ch.datatrans.payment.paymentmethods

/**
 * A saved card paid with its alias, for which the user enters only the CVV.
 */
class CvvOnlyCard(val savedCard: SavedCard, val cvv: String)
