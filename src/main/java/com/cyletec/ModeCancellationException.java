/*
 * Cancellation exception whose fillInStackTrace captures no trace and instead sets a fixed shared
 * stack trace chosen by mode: one for 0, one for 1, and one for any other value.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;

public abstract class ModeCancellationException extends CancellationException {
    public final int mode;

    public ModeCancellationException(String str, int i) {
        super(str);
        this.mode = i;
    }

    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0:
                setStackTrace(FileCopier.STACK_TRACE);
                return this;
            case 1:
                setStackTrace(StackTraceHolder.STACK_TRACE);
                return this;
            default:
                setStackTrace(StackTraceHolder2.STACK_TRACE);
                return this;
        }
    }
}
