/*
 * Tracks deferred JSON adapters while an AdapterRegistry lookup is under way: stack holds the
 * lookups in progress and entries holds the adapters to publish. wrapWithContext adds the stack to
 * the first error's message. pop unwinds one level; when the stack empties it clears the
 * registry's thread-local and, when asked, moves the entries into the shared cache.
 */
package com.cyletec;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReflectionErrorContext {
    public final ArrayList entries = new ArrayList();
    public final ArrayDeque stack = new ArrayDeque();
    public boolean reported;
    public final AdapterRegistry registry;

    public ReflectionErrorContext(AdapterRegistry adapterRegistry) {
        this.registry = adapterRegistry;
    }

    // Adds the lookup stack to the message; only the first exception of a chain is wrapped.
    public final IllegalArgumentException wrapWithContext(IllegalArgumentException illegalArgumentException) {
        // reported is set on the first call even when nothing is wrapped, so later calls return
        // their argument unchanged.
        if (!this.reported) {
            this.reported = true;
            ArrayDeque arrayDeque = this.stack;
            // Skips wrapping when the only frame has no field name. Otherwise it walks from the
            // end pop removes from toward the front, giving e.g. "msg\nfor T name\nfor U".
            if (arrayDeque.size() != 1 || ((DeferredJsonAdapter) arrayDeque.getFirst()).fieldName != null) {
                StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
                Iterator descendingIterator = arrayDeque.descendingIterator();
                while (descendingIterator.hasNext()) {
                    DeferredJsonAdapter deferredJsonAdapter = (DeferredJsonAdapter) descendingIterator.next();
                    sb.append("\nfor ");
                    Type type = deferredJsonAdapter.type;
                    String str = deferredJsonAdapter.fieldName;
                    sb.append(type);
                    if (str != null) {
                        sb.append(' ');
                        sb.append(str);
                    }
                }
                return new IllegalArgumentException(sb.toString(), illegalArgumentException);
            }
        }
        return illegalArgumentException;
    }

    public final void pop(boolean z) {
        this.stack.removeLast();
        // The thread-local is cleared only once the outermost lookup finishes.
        if (this.stack.isEmpty()) {
            AdapterRegistry adapterRegistry = this.registry;
            adapterRegistry.threadLocal.remove();
            if (z) {
                synchronized (adapterRegistry.cache) {
                    int size = this.entries.size();
                    for (int i = 0; i < size; i++) {
                        DeferredJsonAdapter deferredJsonAdapter = (DeferredJsonAdapter) this.entries.get(i);
                        // If the cache already held an adapter for the key, that adapter is put
                        // back and the deferred adapter is pointed at it, so the one cached first
                        // stays.
                        JsonTypeAdapter jsonTypeAdapter = (JsonTypeAdapter) this.registry.cache.put(deferredJsonAdapter.cacheKey, deferredJsonAdapter.delegate);
                        if (jsonTypeAdapter != null) {
                            deferredJsonAdapter.delegate = jsonTypeAdapter;
                            this.registry.cache.put(deferredJsonAdapter.cacheKey, jsonTypeAdapter);
                        }
                    }
                }
            }
        }
    }
}
