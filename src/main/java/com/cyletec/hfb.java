package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for a merged lambda class of AccessTokenInterceptor's flows (R8's name), written from
 * its caller: records the locally built unauthorized response of the chain.
 */
@SuppressWarnings("rawtypes")
public final class hfb implements Consumer {
    public final Interceptor.Chain chain;
    public final int kind;

    public hfb(Interceptor.Chain chain, int kind) {
        this.chain = chain;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        AccessTokenInterceptor.callRecordUnauthorized(this.chain, (Response) response);
    }
}
