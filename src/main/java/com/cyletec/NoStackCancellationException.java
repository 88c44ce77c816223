/*
 * A CancellationException whose fillInStackTrace records an empty trace, so building one skips
 * capturing the call stack.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;

public final class NoStackCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public NoStackCancellationException(String message) {
        super(message);
    }
}
