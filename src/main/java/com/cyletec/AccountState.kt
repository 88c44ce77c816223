package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo

/**
 * Written from its callers (the ticket offer and checkout view models): the account's payment
 * state as they hold it in a StateFlow, the chosen payment method (null when logged out or none)
 * and how many credit cards are stored.
 */
data class AccountState(
    val paymentMethod: PaymentMethodInfo?,
    val numberOfCreditCards: Int,
)
