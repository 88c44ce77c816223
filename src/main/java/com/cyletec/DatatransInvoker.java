/*
 * Wraps a PaymentProcess as a no-argument function that runs its primary action when kind is 0 and
 * its secondary action for any other kind.
 */
package com.cyletec;

import ch.datatrans.payment.PaymentProcess;
import kotlin.jvm.functions.Function0;

public final class DatatransInvoker implements Function0 {
    public final int kind;
    public final PaymentProcess session;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PaymentProcess.runPrimaryAction(session);
            default:
                return PaymentProcess.runSecondaryAction(session);
        }

    }

    public DatatransInvoker(PaymentProcess session, int kind) {
        this.kind = kind;
        this.session = session;
    }
}
