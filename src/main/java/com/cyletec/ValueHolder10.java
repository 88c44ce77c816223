/*
 * Holds a single object reference, which may be null, and never changes it.
 */
package com.cyletec;

public final class ValueHolder10 {
    public final Object value;

    public ValueHolder10(Object obj) {
        this.value = obj;
    }
}
