/*
 * Holds an iv3 delegate through the base class, returns it unchanged from getDelegate and clones
 * by calling the inherited cloneValue.
 */
package com.cyletec;

public final class ObjectWrapper extends AbstractValueHolder implements CloneableValue {

    @Override
    public final iv3 getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return cloneValue();
    }

    public ObjectWrapper(iv3 delegate) {
        super(delegate);
    }
}
