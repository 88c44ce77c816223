/*
 * Resumes the suspended AerialMapViewModel.loadTrip. invokeSuspend stores the incoming result,
 * sets the high bit of label, and calls loadTrip again with this continuation, so loadTrip can
 * continue from its saved label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AerialMapViewModel owner;

    public ChainedContinuation(AerialMapViewModel aerialMapViewModel, Continuation completion) {
        super(completion);
        this.owner = aerialMapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AerialMapViewModel.loadTrip(this.owner, this);
    }
}
