/*
 * Supplier that defers a JourneyRepository2 call by key until get: mode 0 calls k1, mode 1 calls
 * b1, and any other mode, such as 5, calls e1.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class LazyResolver implements Supplier {
    public final int mode;
    public final JourneyRepository2 source;
    public final String key;

    public LazyResolver(JourneyRepository2 journeyRepository2, String str, int i) {
        this.mode = i;
        this.source = journeyRepository2;
        this.key = str;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return JourneyRepository2.k1(this.source, this.key);
            case 1:
                return JourneyRepository2.b1(this.source, this.key);
            default:
                return JourneyRepository2.e1(this.source, this.key);
        }
    }
}
