package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * The payment method needs a library module that the app does not include.
 */
class ModuleMissingException(paymentMethodType: PaymentMethodType) :
    TransactionException("The module of ${paymentMethodType.name} is missing.", null, paymentMethodType)
