/*
 * Coroutine continuation for FeatureSettings.getLastLocation: on resume it stores the result, sets
 * the sign bit of label to mark the call as resumed, and re-enters getLastLocation with itself as
 * the continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation20 extends ContinuationImpl {
    public Object result;
    public final FeatureSettings provider;
    public int label;

    public SuspendContinuation20(FeatureSettings locationProvider2, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.provider = locationProvider2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.provider.getLastLocation(null, this);
    }
}
