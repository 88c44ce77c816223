/*
 * Constructs its base with true and then calls U(null) once. z forwards the continuation to q and
 * returns q's result unchanged.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendRootState extends hm4 implements dy1 {
    public SuspendRootState() {
        super(true);
        U(null);
    }

    @Override
    public final Object z(Continuation continuation) {
        Object result = q(continuation);
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
