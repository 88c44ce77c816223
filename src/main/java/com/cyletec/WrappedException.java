/*
 * Checked exception that wraps a cause; the no-argument constructor leaves both the cause and the
 * message null.
 */
package com.cyletec;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }

    public WrappedException() {
    }
}
