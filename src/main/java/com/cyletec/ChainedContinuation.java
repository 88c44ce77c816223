package com.cyletec;

public final class ChainedContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final AerialMapViewModel owner;

    public ChainedContinuation(AerialMapViewModel aerialMapViewModel, ContinuationImpl2 completion) {
        this.owner = aerialMapViewModel;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so loadTrip continues from the
        // saved label instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return AerialMapViewModel.loadTrip(this.owner, this);
    }
}
