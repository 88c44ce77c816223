/*
 * Implements de4 by holding the given td2 in a public final field and nothing else.
 */
package com.cyletec;

public final class DelegateHolder implements de4 {
    public final td2 delegate;

    public DelegateHolder(td2 delegate) {
        this.delegate = delegate;
    }
}
