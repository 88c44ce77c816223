/*
 * Continuation for Repository.flushEntries that holds a Mutex next to its result and label. On
 * resume it stores the result, sets the top bit of label, and calls flushEntries again with
 * itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation14 extends ContinuationImpl {
    public Mutex mutex;
    public Object result;
    public int label;
    public final Repository owner;

    public SuspendContinuation14(Repository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Repository.flushEntries(this.owner, this);
    }
}
