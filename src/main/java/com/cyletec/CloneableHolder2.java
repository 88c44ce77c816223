/*
 * Wraps an iv3 message for the CloneableValue interface, and clone hands back the inherited
 * copy().
 */
package com.cyletec;

public final class CloneableHolder2 extends AbstractValueHolder implements CloneableValue {
    @Override
    public final iv3 getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableHolder2(iv3 message) {
        super(message);
    }
}
