/*
 * Maps classes to handlers by assignability, searched under the object's lock.
 */
package com.cyletec;

import java.util.ArrayList;

public final class HandlerRegistry {

    public final ArrayList entries;

    /**
     * Every value of i yields the same empty list.
     */
    public HandlerRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList<>();
                return;
            default:
                this.entries = new ArrayList<>();
                return;
        }
    }

    /**
     * The first entry whose type is the class or one of its supertypes wins, so list order
     * matters. Returns null when none matches.
     */
    public final synchronized TypeHandler findHandler(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            TypeHandlerEntry entry = (TypeHandlerEntry) this.entries.get(i);
            if (entry.handledType.isAssignableFrom(cls)) {
                return entry.handler;
            }
        }
        return null;
    }
}
