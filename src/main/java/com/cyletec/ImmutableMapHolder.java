/*
 * Holds a read-only view of the given map that keeps its insertion order; later changes to that
 * map still show through.
 */
package com.cyletec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapHolder implements Provider2 {

    public final Map readOnlyMap;

    public ImmutableMapHolder(LinkedHashMap values) {
        this.readOnlyMap = Collections.unmodifiableMap(values);
    }
}
