package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import io.reactivex.rxjava3.functions.Supplier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its caller: supplies the deferred access token refresh for the failed response.
 */
@SuppressWarnings("rawtypes")
public final class iz1 implements Supplier {
    public final AccessTokenInterceptor interceptor;
    public final Interceptor.Chain chain;
    public final Request request;
    public final Response response;
    public final int kind;

    public iz1(AccessTokenInterceptor interceptor, Interceptor.Chain chain, Request request, Response response, int kind) {
        this.interceptor = interceptor;
        this.chain = chain;
        this.request = request;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return AccessTokenInterceptor.callRefreshAccessToken(this.interceptor, this.chain, this.request, this.response);
    }
}
