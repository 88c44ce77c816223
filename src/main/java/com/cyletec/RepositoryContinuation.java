package com.cyletec;

public final class RepositoryContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final JourneyInformationViewModel this$0;

    public RepositoryContinuation(JourneyInformationViewModel journeyInformationViewModel, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = journeyInformationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JourneyInformationViewModel.continueSuspend(this.this$0, this);
    }
}
