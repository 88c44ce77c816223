package ch.datatrans.payment.paymentmethods

/**
 * Sent with an authorization that another app completes: the URL that app returns to.
 */
class AuthorizationInitRequestConfig(val appCallbackUrl: String?)
