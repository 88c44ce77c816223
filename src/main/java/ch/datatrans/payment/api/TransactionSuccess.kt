package ch.datatrans.payment.api

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * A completed transaction: its id and the payment method it was paid with.
 */
class TransactionSuccess(val transactionId: String, val paymentMethodType: PaymentMethodType?)
