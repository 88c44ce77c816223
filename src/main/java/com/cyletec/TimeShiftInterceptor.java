package com.cyletec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the developer settings' time shift (milliseconds from now to the chosen test time,
 * negative for a past time) with every request, under the key the developer settings store it with.
 */
public final class TimeShiftInterceptor implements Interceptor {
    public final long offset;

    public TimeShiftInterceptor(long offset) {
        this.offset = offset;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("TIME_SHIFT_OFFSET", String.valueOf(this.offset))
                .build());
    }
}
