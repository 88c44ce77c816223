/*
 * Stores the resumed value, sets the sign bit of label, then calls owner.load again with this
 * continuation.
 */
package com.cyletec;

public final class ResultContinuation extends ContinuationImpl2 {
    public ResultProvider fallbackOwner;
    public final ResultProvider owner;
    public Object result;
    public int label;

    public ResultContinuation(ResultProvider owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
