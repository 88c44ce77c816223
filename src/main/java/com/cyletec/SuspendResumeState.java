/*
 * Continuation used while SyncTaskHelper.runSyncOnce is suspended. It holds the resumed result,
 * saved state and a label. On resumption it stores the result, marks the label and calls
 * runSyncOnce again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public final SyncTaskHelper owner;
    public Object result;
    public NoOpImpl savedState;
    public int label;

    public SuspendResumeState(SyncTaskHelper syncTaskHelper, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = syncTaskHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering runSyncOnce; the lower bits are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        SyncTaskHelper helper = this.owner;
        return SyncTaskHelper.runSyncOnce(helper, this);
    }
}
