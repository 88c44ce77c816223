/*
 * A TimeoutException whose fillInStackTrace stores an empty stack trace, so creating one skips
 * capturing the call stack.
 */
package com.cyletec;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    public StacklessTimeoutException(String str) {
        super(str);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
