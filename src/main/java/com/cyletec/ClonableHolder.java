/*
 * Holds a MessageInstance through AbstractValueHolder and meets the cloning contract by delegating
 * clone to duplicate().
 */
package com.cyletec;

public final class ClonableHolder extends AbstractValueHolder implements CloneableValue {

    @Override
    public MessageInstance getValue() {
        return this.value;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    public ClonableHolder(MessageInstance instance) {
        super(instance);
    }
}
