/*
 * Atomic reference, initially null, also carrying a value and timestamp both fixed at
 * construction.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class TimestampedRef extends AtomicReference {
    public final Object value;
    public final long timestamp;

    public TimestampedRef(long timestamp, Object value) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
