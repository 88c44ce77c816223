/*
 * Holds the saved state of a suspended executeCall run in its fields; on resume it records the
 * result, sets the sign bit of label and calls executeCall again with itself as the continuation.
 */
package com.cyletec;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallFactoryContinuation extends ContinuationImpl {

    public Object savedValue;
    public Call.Factory callFactory;
    public int label;
    public Object result;

    public CallFactoryContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return CallFactoryNetworkClient.executeCall(null, null, null, this);
    }
}
