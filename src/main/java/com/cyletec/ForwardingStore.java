/*
 * A KeyValueStore that forwards resolve, containsKey, asMap and getValue unchanged to the wrapped
 * BaseStore. It also exposes the ValueHandler it was built with as a public field.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class ForwardingStore implements KeyValueStore {

    public final BaseStore delegate;
    public final ValueHandler handler;

    public ForwardingStore(
            BaseStore delegate,
            ValueHandler handler
    ) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public final AppServiceHub resolve(String key, Function0 function) {
        // The result, or any exception thrown, comes straight from the delegate.
        return delegate.resolve(key, function);
    }

    @Override
    public final boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public final Map asMap() {
        return delegate.asMap();
    }

    @Override
    public final Object getValue(String key) {
        return delegate.getValue(key);
    }
}
