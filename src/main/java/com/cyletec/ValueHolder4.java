/*
 * Wraps one value by passing it unchanged to the KeysetWrapper constructor.
 */
package com.cyletec;

public final class ValueHolder4 extends KeysetWrapper {
    public ValueHolder4(Object value) {
        super(value);
    }
}
