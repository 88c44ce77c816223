/*
 * Map holder whose get calls every stored ValueSupplier6 and returns a new read-only map of key to
 * supplied value. The static create returns a MapBuilder with the given capacity.
 */
package com.cyletec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableMapField extends ImmutableMapHolder {
    public static final int FLAG;

    static {
        FLAG = 0;
        SourceRef.register(Collections.EMPTY_MAP);
    }

    public UnmodifiableMapField(LinkedHashMap map) {
        super(map);
    }

    public static MapBuilder create(int capacity) {
        return new MapBuilder(capacity);
    }

    @Override
    public Map get() {
        // Every value in readOnlyMap must be a ValueSupplier6, or the cast in the loop throws.
        Map map = this.readOnlyMap;
        // The result is sized from the source map. The suppliers are called again on every get,
        // and each call returns a new map.
        Map newSizedMap = Maps.newSizedMap(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            newSizedMap.put(entry.getKey(), ((ValueSupplier6) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(newSizedMap);
    }

}
