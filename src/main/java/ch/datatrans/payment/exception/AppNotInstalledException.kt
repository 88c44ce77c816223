package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * The app that the payment method needs, such as TWINT, is not installed.
 */
class AppNotInstalledException(paymentMethodType: PaymentMethodType) :
    TransactionException("The app of ${paymentMethodType.name} is not installed.", null, paymentMethodType)
