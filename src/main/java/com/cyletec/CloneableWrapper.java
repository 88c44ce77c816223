/*
 * Wraps a GeneratedMessageLite value, returning it from getValue and implementing clone through
 * the base class's cloneValue.
 */
package com.cyletec;

public final class CloneableWrapper
extends AbstractValueHolder
implements CloneableValue {
    public CloneableWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public final Object clone() {
        return super.cloneValue();
    }

    @Override
    public final GeneratedMessageLite getValue() {
        return value;
    }
}
