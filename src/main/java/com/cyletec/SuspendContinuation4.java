/*
 * Continuation object for DataStoreRepository.writeValue. On resume it stores the resumed result,
 * sets the sign bit of suspendLabel, and calls writeValue again, passing itself with null and
 * false as the other arguments.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {

    public IntHolder callerContinuation;
    public final DataStoreRepository owner;
    public int suspendLabel;
    public Object result;

    public SuspendContinuation4(DataStoreRepository repository, Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // The sign bit follows the Kotlin coroutine convention that flags a resumed call rather
        // than a fresh one.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.writeValue(null, false, this);
    }
}
