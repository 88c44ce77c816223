package com.cyletec;

public final class SuspendContinuation19 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final GhettoboxRepository owner;

    public SuspendContinuation19(GhettoboxRepository owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells fetchGhettoboxes that it is resuming with this continuation rather
        // than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchGhettoboxes(this);
    }
}
