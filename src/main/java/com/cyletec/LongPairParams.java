/*
 * Holds a start and end time and exposes them as a map keyed by the integers 0 and 1, nulls
 * included.
 */
package com.cyletec;

import java.util.HashMap;

public final class LongPairParams extends IndexedParams {
    public Long endMillis;
    public Long startMillis;

    public LongPairParams(int i) {
        super(i);
    }

    @Override // com.cyletec.IndexedParams
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, startMillis);
        hashMap.put(1, endMillis);
        return hashMap;
    }
}
