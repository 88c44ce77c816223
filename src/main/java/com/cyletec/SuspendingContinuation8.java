package com.cyletec;

public final class SuspendingContinuation8 extends ContinuationImpl2 {
    public final Animatable3 owner;
    public float progress;
    public Marker35 firstStep;
    public as3 secondStep;
    public Object result;
    public int labelBits;

    public SuspendingContinuation8(Animatable3 animatable3, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = animatable3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.owner.animate(null, null, this);
    }
}
