/*
 * Exception that passes its message and integer straight to ModeCancellationException.
 */
package com.cyletec;

public final class StateKind extends ModeCancellationException {

    public StateKind(String message, int i) {
        super(message, i);
    }

}
