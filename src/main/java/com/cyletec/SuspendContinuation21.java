/*
 * Kotlin coroutine continuation for Repository.finishCollecting. It keeps the resumed result and
 * the state that function saves across suspension, and invokeSuspend re-enters the function with
 * itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation21 extends ContinuationImpl {
    public Object result;

    public final Repository owner;
    public int labelBits;

    public Mutex2 currentState;

    public long elapsedTime;

    public SuspendContinuation21(Repository repository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells finishCollecting that it is being resumed through this
        // continuation rather than called fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return Repository.finishCollecting(this.owner, this);
    }
}
