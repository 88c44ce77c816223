/*
 * Result subtype that carries a successful transaction and returns that same reference from
 * getTransaction.
 */
package com.cyletec;

import ch.datatrans.payment.api.TransactionSuccess;

public final class SuccessResult extends AbstractPlaceholder2 {
    public final TransactionSuccess success;

    public SuccessResult(TransactionSuccess success) {
        this.success = success;
    }

    public final TransactionSuccess getTransaction() {
        return this.success;
    }
}
