/*
 * Checked exception whose only content is the wrapped throwable, kept as its cause.
 */
package com.cyletec;

public final class WrappedException3 extends Exception {
    public WrappedException3(Throwable wrapped) {
        super(wrapped);
    }
}
