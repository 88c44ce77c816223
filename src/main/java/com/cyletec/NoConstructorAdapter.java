/*
 * Adapter that rejects every call. adapt casts the parent to Unit and then throws
 * IllegalStateException naming the element. A parent that is not a Unit fails earlier, with
 * ClassCastException.
 */
package com.cyletec;

import kotlin.Unit;

        public final class NoConstructorAdapter extends CompositeHandler {
    @Override
    public final Object adapt(ConstructorElement element, Object parent) {
        Unit parent2 = (Unit) parent;
        throw new IllegalStateException("No constructors should appear here: " + element);
    }

    public NoConstructorAdapter(Object owner, int flags) {
        super(owner, flags);
    }
}
