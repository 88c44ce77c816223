/*
 * Continuation state for a suspend call into SuspendRunner.run. It keeps the owner, request, last
 * result and label across suspensions.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRestartContinuation extends ContinuationImpl {
    public d85 owner;
    public AnimationStateHolder request;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention for telling run
        // that it is resuming this continuation rather than starting a fresh call.
        label |= 0x80000000;
        return SuspendRunner.run(null, this);
    }

    public SuspendRestartContinuation(Continuation continuation) {
        super(continuation);
    }
}
