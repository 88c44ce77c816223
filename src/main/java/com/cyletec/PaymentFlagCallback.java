/*
 * Wraps an owner object and a Context as a one-argument Kotlin function that receives a Boolean
 * and hands all three to one of two static helpers on the owner's class.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class PaymentFlagCallback implements Function1 {
    public final int mode;
    public final ch.datatrans.payment.v3 owner;
    public final Context context;

    public PaymentFlagCallback(ch.datatrans.payment.v3 owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Context context = this.context;
        ch.datatrans.payment.v3 owner = this.owner;
        Boolean value = (Boolean) obj;
        // Mode 0 selects helper a and any other mode selects b; an argument that is not a Boolean
        // throws ClassCastException at the cast above.
        switch (mode) {
            case 0:
                return ch.datatrans.payment.v3.a(owner, context, value);
            default:
                return ch.datatrans.payment.v3.b(owner, context, value);
        }
    }
}
