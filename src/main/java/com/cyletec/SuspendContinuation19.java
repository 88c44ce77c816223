/*
 * Continuation for fetchGhettoboxes on a GhettoboxRepository. On resume it stores the result, sets
 * the sign bit of label and calls fetchGhettoboxes again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation19 extends ContinuationImpl {
    public int label;
    public Object result;
    public final GhettoboxRepository owner;

    public SuspendContinuation19(GhettoboxRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchGhettoboxes(this);
    }
}
