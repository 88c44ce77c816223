/*
 * Continuation for AuthClient.register. Resuming stores the result, sets the sign bit of label
 * without touching its lower bits, and calls register again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public final AuthClient owner;
    public Object result;
    public int label;

    public ResumableCall(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.register(this);
    }
}
