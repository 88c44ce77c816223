/*
 * A mutable, serializable holder of one long, read and written through getRef and setRef and
 * printed as its decimal value.
 */
package com.cyletec;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long value;

    public final long getRef() {
        return this.value;
    }

    public final void setRef(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
