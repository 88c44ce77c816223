package com.cyletec;

public final class SuspendResumeState extends ContinuationImpl2 {
    public final SyncTaskHelper owner;
    public Object result;
    public NoOpImpl savedState;
    public int label;

    public SuspendResumeState(SyncTaskHelper syncTaskHelper, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.owner = syncTaskHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SyncTaskHelper helper = this.owner;
        return SyncTaskHelper.runSyncOnce(helper, this);
    }
}
