package com.cyletec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An okhttp interceptor that adds the X-FINANZTEST header to every request.
 */
public final class FinanzTestHeaderInterceptor implements Interceptor {

    public FinanzTestHeaderInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends, so a header already on the request stays and a second X-FINANZTEST
        // value is added.
        return chain.proceed(
                chain.request()
                        .newBuilder()
                        .addHeader("X-FINANZTEST", "true")
                        .build());
    }
}
