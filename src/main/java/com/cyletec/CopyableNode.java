/*
 * Holder for a GeneratedMessageLite value; clone returns the result of the inherited copyValue
 * instead of a field-by-field Object.clone.
 */
package com.cyletec;

public final class CopyableNode extends AbstractValueHolder implements CloneableValue {
    @Override
    public final GeneratedMessageLite getValue() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return copyValue();
    }

    public CopyableNode(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
