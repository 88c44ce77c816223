/*
 * Holds one ValueSource, set once at construction.
 */
package com.cyletec;

public final class ValueWrapper {

    public final ValueSource source;

    public ValueWrapper(ValueSource source) {
        this.source = source;
    }
}
