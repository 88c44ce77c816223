/*
 * Holds five optional Long values and exposes them as a new HashMap keyed by the Integers 0 to 4.
 */
package com.cyletec;

import java.util.HashMap;

public final class LongValueMap extends AdLoadListener {
    public Long value0;
    public Long value1;
    public Long value2;
    public Long value3;
    public Long value4;

    @Override
    public final HashMap toMap() {
        // Null fields are still put, so the map always has five keys, and some of them may map to
        // null.
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.value0);
        hashMap.put(1, this.value1);
        hashMap.put(2, this.value2);
        hashMap.put(3, this.value3);
        hashMap.put(4, this.value4);
        return hashMap;
    }

    public LongValueMap(int i) {
        super(i);
    }
}
