package com.cyletec;
import kotlin.coroutines.CoroutineContext;

public class ExceptionFuture extends PropagatingFuture {
    public ExceptionFuture(CoroutineContext cancelHandler, boolean active) {
        super(cancelHandler, active);
    }

    // Passes the failure to the context's exception handling and reports it as handled.
    @Override
    public final boolean handleJobFailure(Throwable th) {
        UncaughtHandlers.handle(this.context, th);
        return true;
    }
}
