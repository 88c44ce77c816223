/*
 * Resumes a suspended Processor.dispatch call: when the coroutine machinery calls invokeSuspend,
 * it stores the resume value, flags the label and re-enters dispatch with this continuation. The
 * remaining fields keep values across suspension points, so dispatch can continue at the step that
 * label records.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation15 extends ContinuationImpl {
    public Object result;
    public final Processor owner;
    public int label;
    public Object incomingEvent;
    public Object listenerState;
    public IntHolder2 placeholderHolder;
    public Tracker listener;
    public IntHolder2 acknowledgementHolder;
    public IntHolder2 spilledHolder;
    public IntHolder2 savedHolder;

    public SuspendContinuation15(Processor obj, Continuation continuation) {
        super(continuation);
        owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return Processor.dispatch(owner, null, null, null, null, this);
    }
}
