/*
 * A mutable, serializable box around one boolean. The value can be read or written through the
 * public field or through the accessor pair.
 */
package com.cyletec;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    public final boolean getBooleanValue() {
        return this.value;
    }

    public final void setBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
