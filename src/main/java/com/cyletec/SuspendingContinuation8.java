/*
 * Continuation object used to resume Animatable3.animate, holding the resume result and label bits
 * between calls.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Function;
import kotlin.jvm.functions.Function0;

public final class SuspendingContinuation8 extends ContinuationImpl {
    public final Animatable3 owner;
    public float progress;
    public Function firstStep;
    public Function0 secondStep;
    public Object result;
    public int labelBits;

    public SuspendingContinuation8(Animatable3 animatable3, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = animatable3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value, sets the top bit of labelBits, and re-enters animate with this
        // object and null arguments.
        this.labelBits |= 0x80000000;
        return this.owner.animate(null, null, this);
    }
}
