package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its callers: kind 0 retries a response that came back unauthorized, any other kind proceeds with
 * the request carrying the given access token.
 */
@SuppressWarnings("rawtypes")
public final class hec implements Function {
    public final AccessTokenInterceptor interceptor;
    public final Interceptor.Chain chain;
    public final Request request;
    public final int kind;

    public hec(AccessTokenInterceptor interceptor, Interceptor.Chain chain, Request request, int kind) {
        this.interceptor = interceptor;
        this.chain = chain;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (this.kind == 0) {
            return AccessTokenInterceptor.callRetryOnUnauthorized(this.interceptor, this.chain, this.request, (Response) value);
        }
        return AccessTokenInterceptor.callProceedWithToken(this.interceptor, this.chain, this.request, (String) value);
    }
}
