package com.cyletec;

import java.io.Serializable;

/**
 * Mutable object box, the object counterpart of {@link BooleanHolder}; toString yields the held
 * value's text.
 */
public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
