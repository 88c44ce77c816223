/*
 * Abstract base holding one connection request: the client, a request code and extras. started
 * begins as TRUE and inProgress as false. Subclasses decide readiness and handle a failed
 * connection.
 */
package com.cyletec;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseConnectionRequest {
    public final ApiClient connectionClient;
    public final Bundle extras;
    public boolean inProgress;
    public Boolean started;
    public final int requestCode;
    public final ApiClient apiClient;

    public BaseConnectionRequest(ApiClient apiClient, int i, Bundle bundle) {
        this.apiClient = apiClient;
        // connectionClient and apiClient hold the same client.
        this.connectionClient = apiClient;
        this.started = Boolean.TRUE;
        this.inProgress = false;
        this.requestCode = i;
        this.extras = bundle;
    }

    public abstract boolean isReady();

    public abstract void onConnectionFailed(ConnectionResult connectionResult);
}
