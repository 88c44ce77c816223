/*
 * A TopicsFetcher bound to the system topics service, where sdkVersion 1 builds its own
 * GetTopicsRequest and any other value uses the superclass request.
 */
package com.cyletec;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;

import java.util.Objects;

public final class TopicsRequestProvider extends TopicsFetcher {
    public final int sdkVersion;

    public TopicsRequestProvider(int sdkVersion, Context context) {
        // requireNonNull makes construction fail when the context has no service of that class.
        super(Assertions.asService(Objects.requireNonNull(context.getSystemService(Assertions.serviceClass()))));
        this.sdkVersion = sdkVersion;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsParams params) {
        int version = sdkVersion;
        switch (version) {
            case 1:
                params.getClass();
                // Only the observation-recording choice comes from params; the getClass call above
                // throws if params is null.
                GetTopicsRequest ret = new GetTopicsRequest.Builder().setAdsSdkName("").setShouldRecordObservation(params.shouldRecordObservation).build();
                ret.getClass();
                return ret;
            default:
                return super.buildRequest(params);
        }
    }
}
