/*
 * Adapts one e0 owner into a one-argument function. kind chooses which overload of e0.a receives
 * the argument: the argument is cast to that overload's type and passed along with the owner, and
 * the result is returned unchanged.
 */
package com.cyletec;

import ch.datatrans.payment.e0;
import ch.datatrans.payment.h0;
import ch.datatrans.payment.s0;
import ch.datatrans.payment.t0;
import ch.datatrans.payment.ud;
import ch.datatrans.payment.paymentmethods.Card;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PaymentDispatcher implements Function1 {
    public final int kind;
    public final e0 owner;

    public PaymentDispatcher(e0 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return e0.a(this.owner, (List) obj);
            case 1:
                return e0.a(this.owner, (ud) obj);
            case 2:
                return e0.a(this.owner, (s0) obj);
            case 3:
                return e0.a(this.owner, (t0) obj);
            case 4:
                return e0.a(this.owner, (h0) obj);
            case 5:
                return e0.a(this.owner, (Card) obj);
            // Any kind outside 0 to 5 takes the String overload; an argument of the wrong type
            // fails with ClassCastException at its cast.
            default:
                return e0.a(this.owner, (String) obj);
        }
    }
}
