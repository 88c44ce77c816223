package com.cyletec;

import okhttp3.Call;

public final class CallContinuation extends ContinuationImpl2 {
    public final AuthRepository repository;
    public Call call;
    public Object result;
    public int label;

    public CallContinuation(AuthRepository repository, ContinuationImpl2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.executeCall(null, null, this);
    }
}
