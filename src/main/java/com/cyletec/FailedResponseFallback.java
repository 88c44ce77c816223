package com.cyletec;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its caller: the onErrorReturn function of a failed token refresh, returning the failed response.
 */
@SuppressWarnings("rawtypes")
public final class FailedResponseFallback implements Function {
    public final Response response;
    public final int kind;

    public FailedResponseFallback(Response response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object apply(Object throwable) {
        return this.response;
    }
}
