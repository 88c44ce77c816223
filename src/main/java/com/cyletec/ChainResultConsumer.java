/*
 * Routes a value from an OkHttp interceptor chain to one of two handlers, chosen by the type
 * number fixed at construction.
 */
package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.BaseUrlInterceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainResultConsumer implements ValueConsumer {
    public final int type;
    public final Interceptor.Chain chain;

    public ChainResultConsumer(Interceptor.Chain chain, int type) {
        this.type = type;
        this.chain = chain;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 treats the value as a Throwable for the base URL failure handler; any other type
        // treats it as a Response for the auth failure recorder, so a value of the wrong class
        // fails with ClassCastException.
        switch (this.type) {
            case 0:
                BaseUrlInterceptor.handleFailureOf(this.chain, (Throwable) value);
                break;
            default:
                AccessTokenInterceptor.recordAuthFailure(this.chain, (Response) value);
                break;
        }
    }

}
