/*
 * A CancellableJob over a FlowHolder whose handleException returns false for every throwable, so
 * it never reports one as handled.
 */
package com.cyletec;

public final class UnhandledExceptionFilter extends CancellableJob {
    public UnhandledExceptionFilter(FlowHolder coroutineHolder) {
        super(coroutineHolder);
    }

    @Override
    public final boolean handleException(Throwable throwable) {
        return false;
    }
}
