/*
 * A continuation frame for FlowOperator.resume. When resumed, it stores the result, sets the top
 * bit of label, and calls resume again with a null first argument and itself, so the operator
 * receives this frame back.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCapture extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator owner;

    public ResultCapture(FlowOperator operator, Continuation continuation) {
        super(continuation);
        this.owner = operator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
