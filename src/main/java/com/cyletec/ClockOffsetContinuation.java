/*
 * Holds the suspended state of ClockOffsetSource.computeOffset (a saved long, the last result and
 * the resume label) and re-enters that method when the coroutine resumes.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockOffsetContinuation extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int label;
    public final ClockOffsetSource owner;

    public ClockOffsetContinuation(ClockOffsetSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the state machine in computeOffset.
        this.label |= Integer.MIN_VALUE;
        // Passes itself so computeOffset can read savedValue, result and label and carry on from
        // where it stopped.
        return this.owner.computeOffset(0L, 0L, this);
    }
}
