/*
 * Keeps the suspended state of AuthRepository.executeCall between suspension points: the pending
 * OkHttp call, the value it resumed with, and a label for where to continue.
 */
package com.cyletec;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public final AuthRepository repository;
    public Call call;
    public Object result;
    public int label;

    public CallContinuation(AuthRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume. executeCall is then re-entered with null
        // arguments, so it has to rebuild its progress from this object alone.
        this.label |= Integer.MIN_VALUE;
        return this.repository.executeCall(null, null, this);
    }
}
