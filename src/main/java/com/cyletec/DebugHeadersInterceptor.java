package com.cyletec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the developer settings' workstation and MockLab ids to every request, each under the key
 * the developer settings store it with; an id that is null or empty is not sent.
 */
public final class DebugHeadersInterceptor implements Interceptor {
    public final String workstationId;
    public final String mockLabId;

    public DebugHeadersInterceptor(String workstationId, String mockLabId) {
        this.workstationId = workstationId;
        this.mockLabId = mockLabId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (this.workstationId != null && this.workstationId.length() > 0) {
            builder.addHeader("WORKSTATION_ID", this.workstationId);
        }
        if (this.mockLabId != null && this.mockLabId.length() > 0) {
            builder.addHeader("MOCKLAB_ID", this.mockLabId);
        }
        return chain.proceed(builder.build());
    }
}
