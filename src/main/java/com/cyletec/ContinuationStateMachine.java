/*
 * Keeps the state of a suspended CacheOperations.refresh call: its fields carry values across
 * suspension, and label holds the resume point.
 */
package com.cyletec;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public ResultCollector collector;
    public Cache2 owner;
    public Logger2 source;

    public Tracker channel;
    public List items;
    public int index;
    public int size;

    public ContinuationStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label intact and marks this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return CacheOperations.refresh(null, null, null, null, this);
    }
}
