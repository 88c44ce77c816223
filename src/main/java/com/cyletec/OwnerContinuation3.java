/*
 * Holds the suspended state of AdQualityMonitor.reportSnapshot so that it can resume after a
 * suspension.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation3 extends ContinuationImpl {

    public int label;

    public final AdQualityMonitor owner;

    public Object result;

    public Object savedState;

    public long savedOffset;

    public OwnerContinuation3(AdQualityMonitor adQualityMonitor, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = adQualityMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and the call re-enters reportSnapshot
        // with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return AdQualityMonitor.reportSnapshot(this.owner, this);
    }
}
