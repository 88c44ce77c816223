/*
 * Runnable that calls O1.f with the stored payment when kind is 0, and O1.g for every other kind.
 */
package com.cyletec;

import ch.datatrans.payment.O1;

public final class PaymentTask implements Runnable {

    public final int kind;
    public final O1 payment;

    public PaymentTask(O1 payment, int kind) {
        this.kind = kind;
        this.payment = payment;
    }

    
    @Override
    public void run() {
        switch (kind) {
            case 0:
                O1.f(payment);
                break;
            default:
                O1.g(payment);
                break;
        }
    }
}
