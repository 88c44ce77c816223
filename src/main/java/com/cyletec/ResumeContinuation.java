/*
 * Kotlin continuation for Repository.uploadData: on resumption it stores the result, sets the sign
 * bit of label to mark a resumed call, and re-enters uploadData with itself so execution continues
 * from its saved fields.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object savedObject;
    public z36 savedState;
    public Object result;
    public int label;
    public final Repository owner;

    public ResumeContinuation(Repository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadData(this);
    }
}
