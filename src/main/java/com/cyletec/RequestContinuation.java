package com.cyletec;

import ch.sbb.spc.SwissPassMobileSettings;

import okhttp3.Call;

public final class RequestContinuation
        extends Continuation2 {
    public SwissPassMobileSettings settings;
    public String endpoint;
    public Call call;
    public final SwissPassMobileManager owner;
    public Object result;
    public int state;

    public RequestContinuation(SwissPassMobileManager swissPassMobileManager, Continuation2 continuation) {
        super(continuation);
        this.owner = swissPassMobileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.activate(null, null, null, this);
    }
}
