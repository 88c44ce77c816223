/*
 * Holds the suspended state of Processor.process between resumptions: its fields keep the locals
 * saved across suspension points, and invokeSuspend stores the resumed result, sets the top bit of
 * label, then re-enters process with null arguments, so process reads its state back from this
 * object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorContinuation extends ContinuationImpl {
    public ProcessorOptions options;
    public ProcessorAuditRecord auditRecord;
    public Object savedValue;
    public ProcessorResponse response;
    public ProcessorRequest request;
    public int savedIndex;
    public Object result;
    public int label;
    public final Processor processor;

    public ProcessorContinuation(Processor processor, Continuation continuation2) {
        super(continuation2);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, null, null, null, null, this);
    }
}
