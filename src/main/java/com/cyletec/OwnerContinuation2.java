/*
 * Carries the resume state of the suspending FileCacheSource.readFile: on resume it saves the
 * result, sets the sign bit of label, and calls readFile again with this same object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation2 extends ContinuationImpl {

    public CacheContext pendingContext;
    public Object result;
    public int label;
    public FileCacheSource pendingOwner;

    public final FileCacheSource owner;

    public OwnerContinuation2(FileCacheSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        result = $result;
        label |= Integer.MIN_VALUE;
        return FileCacheSource.readFile(owner, this);
    }
}
