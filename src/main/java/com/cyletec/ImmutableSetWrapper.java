/*
 * Final KeyedExecutorCache subclass whose constructor only forwards the given set upward.
 */
package com.cyletec;

import java.util.Set;

public final class ImmutableSetWrapper extends KeyedExecutorCache {

    public ImmutableSetWrapper(Set init) {
        super(init);
    }
}
