package ch.datatrans.payment.paymentmethods

/**
 * The config of the payment method Samsung Pay.
 */
class SamsungPayConfig
