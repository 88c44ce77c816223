package ch.datatrans.payment.paymentmethods

import java.io.Serializable

/**
 * A card's expiry as month (1 to 12) and two-digit year.
 */
data class CardExpiryDate(val month: Int, val year: Int) : Serializable
