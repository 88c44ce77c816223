/*
 * Client for the client telemetry API, built on ApiClientBase. The static API descriptor is
 * created once, from a client key and a client builder. sendTelemetry wraps the TelemetryData in a
 * remote call that requires the telemetry feature and has automatic feature resolution turned off.
 * It then submits that call and returns the pending Task, which completes when the remote call
 * does.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClientBase {
    public static final Scheduler3 API;

    static {
        IndexedClientKey clientKey = new IndexedClientKey(14);
        IndexedClientBuilder clientBuilder = new IndexedClientBuilder(2);
        API = new Scheduler3("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Scheduler3 scheduler3, ApiOptions options, ApiSettings settings) {
        super(context, scheduler3, options, settings);
    }

    public Task sendTelemetry(TelemetryData telemetryData) {
        ApiCallBuilder builder = ApiCallBuilder.create();
        builder.features = new Feature[]{CommonUtils2.TELEMETRY_FEATURE};
        builder.autoResolveMissingFeatures = false;
        builder.call = new RemoteCallAdapter(telemetryData, 9);
        return submitCall(2, builder.build());
    }
}
