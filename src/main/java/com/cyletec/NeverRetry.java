package com.cyletec;

public final class NeverRetry extends am8 {
    @Override
    public final boolean D(Throwable th) {
        return false;
    }

    public NeverRetry(dk1 continuation, gl1 coroutineContext) {
        super(continuation, coroutineContext);
    }
}
