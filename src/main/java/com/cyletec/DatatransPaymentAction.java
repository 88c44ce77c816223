/*
 * Kotlin one-argument function that captures a card, an identifier and two maps, and on invoke
 * forwards them with its Ge argument to one of three static Lf methods chosen by variant.
 */
package com.cyletec;

import ch.datatrans.payment.Ge;
import ch.datatrans.payment.Lf;
import ch.datatrans.payment.paymentmethods.Card;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DatatransPaymentAction implements Function1 {

    public final int variant;
    public final Card card;
    public final String identifier;
    public final Map values;
    public final Map extraValues;

    public DatatransPaymentAction(Card card, String str, Map map, Map map2, int i) {
        this.variant = i;
        this.card = card;
        this.identifier = str;
        this.values = map;
        this.extraValues = map2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 calls g0, 1 calls f0, and any other value, negatives included, goes to n.
        switch (this.variant) {
            case 0:
                return Lf.g0(this.card, this.identifier, this.values, this.extraValues, (Ge) obj);
            case 1:
                return Lf.f0(this.card, this.identifier, this.values, this.extraValues, (Ge) obj);
            default:
                return Lf.n(this.card, this.identifier, this.values, this.extraValues, (Ge) obj);
        }
    }
}
