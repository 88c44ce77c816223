package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its caller: builds the missing-token event for the failed response when it is reported.
 */
@SuppressWarnings("rawtypes")
public final class mz1 implements Callable {
    public final int kind;
    public final Interceptor.Chain chain;
    public final Response response;

    public mz1(int kind, Interceptor.Chain chain, Response response) {
        this.kind = kind;
        this.chain = chain;
        this.response = response;
    }

    @Override
    public Object call() {
        return AccessTokenInterceptor.callMissingTokenResponse(this.chain, this.response);
    }
}
