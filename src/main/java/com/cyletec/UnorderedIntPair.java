package com.cyletec;

import android.util.Pair;

public final class UnorderedIntPair extends Pair {
    // Two pairs are equal when they hold the same values in either order.
    @Override // android.util.Pair
    public final boolean equals(Object obj) {
        if (obj instanceof UnorderedIntPair) {
            Pair pair = (Pair) obj;
            if ((((Integer) this.first).equals(pair.first) && ((Integer) this.second).equals(pair.second)) || (((Integer) this.first).equals(pair.second) && ((Integer) this.second).equals(pair.first))) {
                return true;
            }
        }
        return false;
    }

    public UnorderedIntPair(Object num, Object num2) {
        super(num, num2);
    }
}
