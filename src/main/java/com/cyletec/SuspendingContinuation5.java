/*
 * Holds the suspended state of Processor.process between suspensions: the resumed result, the
 * label and the collector kept across the pause.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation5 extends ContinuationImpl {
    public final Processor owner;
    public Object result;
    public int label;
    public CollectorState flowCollector;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks that process is being re-entered with this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }

    public SuspendingContinuation5(Processor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
