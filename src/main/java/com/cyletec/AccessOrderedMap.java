package com.cyletec;

import java.util.LinkedHashMap;

/**
 * Access-ordered LinkedHashMap, written from its caller (MultiRoleAdapter2:
 * new AccessOrderedMap(10, 0.75f, true)); used as the drawable cache.
 */
public class AccessOrderedMap extends LinkedHashMap<Object, Object> {
    public AccessOrderedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
