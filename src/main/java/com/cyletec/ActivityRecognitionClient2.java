/*
 * Registers a PendingIntent with the Google Play activity recognition service so that activity
 * updates arrive at a set interval. The static block builds the API descriptor that the client is
 * constructed with. requestActivityUpdates checks the interval, attaches the client's auth params
 * to the request and wraps it in a remote call with method key 2401. It submits that call as a
 * write and returns the resulting Task.
 */
package com.cyletec;

import android.app.PendingIntent;
import android.content.Context;
import com.google.android.gms.tasks.Task;


public final class ActivityRecognitionClient2 extends BaseApiClient implements ActivityUpdatesClient {
    /**
     * Built once in the static block from the name "ActivityRecognition.API", a ClientBuilder and
     * a client key.
     */
    public static final Scheduler3 API;

    public ActivityRecognitionClient2(Context context, Scheduler3 scheduler3, ApiOptions apiOptions, ClientSettings clientSettings) {
        super(context, scheduler3, apiOptions, clientSettings);
    }

    static {
        ApiClientKey clientKey = new ApiClientKey(14);
        API = new Scheduler3("ActivityRecognition.API", new ClientBuilder(4), clientKey);
    }

    /**
     * j is the interval in milliseconds and must be zero or more, or checkArgument rejects it
     * before any request is built.
     */
    public final Task requestActivityUpdates(long j, PendingIntent pendingIntent) {
        ArgumentChecks.checkArgument("intervalMillis can't be negative.", j >= 0L);
        ArgumentChecks.checkState("Must set intervalMillis.", j != Long.MIN_VALUE);
        com.google.android.gms.location.zzb request = new com.google.android.gms.location.zzb(j, true, null, null, null, false, null, 0L, null);
        // The request is built first and gets the client's auth params afterwards, so the call
        // carries this client's credentials.
        request.i = this.authParams;
        TaskCallBuilder builder = TaskCallBuilder.create();
        builder.call = new RemoteCallAdapter(23, request, pendingIntent);
        builder.methodKey = 2401;
        return doWrite(1, builder.build());
    }
}
