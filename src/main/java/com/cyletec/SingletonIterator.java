/*
 * An iterator that yields exactly one value, then reports exhaustion.
 */
package com.cyletec;

public final class SingletonIterator extends IteratorBase {
    public final Object value;

    public boolean consumed;

    public SingletonIterator(Object value) {
        super(5);
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        // A second call goes to throwNoSuchElement rather than returning the value again.
        if (consumed) {
            ServiceCallDispatcher.throwNoSuchElement();
            return null;
        }
        consumed = true;
        return value;
    }
}
