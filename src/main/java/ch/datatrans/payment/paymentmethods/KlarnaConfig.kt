package ch.datatrans.payment.paymentmethods

/**
 * The config of the payment method Klarna.
 */
class KlarnaConfig
