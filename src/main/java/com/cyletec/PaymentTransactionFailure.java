/*
 * Result variant that carries the TransactionException of a failed transaction; getError returns
 * the exception given to the constructor.
 */
package com.cyletec;

import ch.datatrans.payment.exception.TransactionException;

public final class PaymentTransactionFailure extends AbstractPlaceholder2 {
    public final TransactionException exception;

    public PaymentTransactionFailure(TransactionException transactionException) {
        this.exception = transactionException;
    }

    public final TransactionException getError() {
        return this.exception;
    }
}
