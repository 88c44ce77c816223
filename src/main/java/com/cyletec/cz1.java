package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its caller: applied to the has-token flag of a 401 response, it refreshes the token on demand.
 */
@SuppressWarnings("rawtypes")
public final class cz1 implements Function {
    public final AccessTokenInterceptor interceptor;
    public final Interceptor.Chain chain;
    public final Request request;
    public final Response response;
    public final int kind;

    public cz1(AccessTokenInterceptor interceptor, Interceptor.Chain chain, Request request, Response response, int kind) {
        this.interceptor = interceptor;
        this.chain = chain;
        this.request = request;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return AccessTokenInterceptor.callRefreshOnDemand(this.interceptor, this.chain, this.request, this.response, (Boolean) value);
    }
}
