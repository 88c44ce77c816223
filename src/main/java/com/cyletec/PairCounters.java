/*
 * Keeps two public long counters and reports them through fieldValues as a fresh HashMap keyed by
 * Integer 0 and 1.
 */
package com.cyletec;

import java.util.HashMap;

public final class PairCounters extends AdLoadListener {
    public long firstValue;
    public long secondValue;

    public PairCounters(int i) {
        super(i);
    }

    @Override
    public final HashMap fieldValues() {
        HashMap map = new HashMap();
        map.put(0, Long.valueOf(this.firstValue));
        map.put(1, Long.valueOf(this.secondValue));
        return map;
    }
}
