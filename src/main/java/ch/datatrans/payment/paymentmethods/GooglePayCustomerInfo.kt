package ch.datatrans.payment.paymentmethods

/**
 * The customer details Google Pay returned with a payment.
 */
class GooglePayCustomerInfo(val email: String? = null)
