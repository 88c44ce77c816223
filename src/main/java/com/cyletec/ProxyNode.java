/*
 * Holds an iv3 through AbstractValueHolder; getDelegate returns the held delegate, and clone
 * returns copy() instead of using Object.clone.
 */
package com.cyletec;

public final class ProxyNode extends AbstractValueHolder implements CloneableValue {

    public ProxyNode(iv3 message) {
        super(message);
    }

    @Override
    public final iv3 getDelegate() {
        return delegate;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
