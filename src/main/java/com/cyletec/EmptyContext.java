/*
 * A stateless singleton context with no elements. Lookup by any key returns null, E returns this
 * same instance, combining with another context returns that context, and folding returns the
 * initial value without calling the operation.
 */
package com.cyletec;

import java.io.Serializable;

public final class EmptyContext implements gl1, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // com.cyletec.gl1
    public final gl1 E(fl1 key) {
        // getClass only rejects a null key by throwing NullPointerException.
        key.getClass();
        return this;
    }

    @Override // com.cyletec.gl1
    public final el1 Q(fl1 key) {
        key.getClass();
        return null;
    }

    @Override // com.cyletec.gl1
    public final gl1 g(gl1 context) {
        context.getClass();
        return context;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // com.cyletec.gl1
    public final Object n(qs3 operation, Object initial) {
        return initial;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
