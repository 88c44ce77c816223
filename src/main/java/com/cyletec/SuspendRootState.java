package com.cyletec;

public final class SuspendRootState extends hm4 implements dy1 {
    public SuspendRootState() {
        super(true);
        U(null);
    }

    /**
     * Passes the continuation to q and returns its result unchanged.
     */
    @Override
    public final Object z(gk1 continuation) {
        Object result = q(continuation);
        ul1 suspendState = ul1.COROUTINE_SUSPENDED;
        return result;
    }
}
