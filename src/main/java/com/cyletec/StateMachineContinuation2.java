/*
 * Continuation that stores the resume result and label for
 * TrainFormationViewModel.continueSuspended, which is re-entered with this object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrainFormationViewModel owner;

    public StateMachineContinuation2(TrainFormationViewModel trainFormationViewModel, Continuation completion) {
        super(completion);
        this.owner = trainFormationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, which continueSuspended
        // can tell apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return TrainFormationViewModel.continueSuspended(this.owner, this);
    }
}
