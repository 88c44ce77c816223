/*
 * OkHttp interceptor that copies each outgoing request, adds the Accept-Language and User-Agent
 * values given at construction, and sends the copy on down the chain.
 */
package com.cyletec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final String userAgent;
    public final String acceptLanguage;

    public HeaderInterceptor(String userAgent, String acceptLanguage) {
        this.userAgent = userAgent;
        this.acceptLanguage = acceptLanguage;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so a header of the same name already on the request stays next to the
        // new one.
        builder.addHeader("Accept-Language", this.acceptLanguage);
        builder.addHeader("User-Agent", this.userAgent);
        return chain.proceed(builder.build());
    }
}
