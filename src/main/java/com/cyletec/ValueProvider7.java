/*
 * Zero-argument function that returns the captured ParkAndRailOfferFragment; invoke gives the same
 * object for every kind value.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider7 extends Lambda implements Function0 {
    public final int kind;

    public final ParkAndRailOfferFragment value;

    public ValueProvider7(ParkAndRailOfferFragment value, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        return value;
    }
}
