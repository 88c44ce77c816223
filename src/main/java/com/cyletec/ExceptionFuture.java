package com.cyletec;
import kotlin.coroutines.CoroutineContext;

public class ExceptionFuture extends kotlinx.coroutines.AbstractCoroutine {
    public ExceptionFuture(CoroutineContext cancelHandler, boolean active) {
        super(cancelHandler, true, active);
    }

    // Passes the failure to the context's exception handling and reports it as handled.
    @Override
    public final boolean handleJobException(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
