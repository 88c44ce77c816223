/*
 * Adapts a BaseUrlInterceptor and its chain into a ValueTransform over OkHttp requests. apply
 * casts its input to Request and passes owner, chain and request to one of two static
 * BaseUrlInterceptor methods.
 */
package com.cyletec;

import okhttp3.Interceptor;
import okhttp3.Request;

public final class RequestInterceptorMapper implements ValueTransform {

    public final int classId;
    public final com.cyletec.internal.BaseUrlInterceptor owner;
    public final Interceptor.Chain chain;

    public RequestInterceptorMapper(com.cyletec.internal.BaseUrlInterceptor baseUrlInterceptor, Interceptor.Chain chain, int i2) {
        this.classId = i2;
        this.owner = baseUrlInterceptor;
        this.chain = chain;
    }

    @Override
    public final Object apply(Object o) {
        Request request = (Request) o;
        switch (this.classId) {
            case 0:
                return com.cyletec.internal.BaseUrlInterceptor.proceedWithChainOf(this.owner, this.chain, request);
            // Every classId other than 0 takes this path.
            default:
                return com.cyletec.internal.BaseUrlInterceptor.proceedViaOf(this.owner, this.chain, request);
        }
    }

}
