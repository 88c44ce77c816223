/*
 * Abstract base for a connection to a remote ad service that also acts as its own connection
 * callback and failure listener. Failures reach callers through pendingFuture, which is completed
 * exceptionally when the connection fails. Suspension only logs. disconnect marks the object
 * disposed under lock and closes the client if it is still active. setupAdConfig is a separate
 * static helper that runs a PendingOpenRunnable once a given future completes.
 */
package com.cyletec;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbd;

import java.util.concurrent.Executor;

public abstract class AdServiceConnection implements ConnectionCallbacks, ConnectionFailureListener {
    public final SettableResultFuture pendingFuture = new SettableResultFuture();
    /**
     * Guards disconnect, so setting disposed and closing the client happen as one step.
     */
    public final Object lock = new Object();
    public zzcbd remoteAdService;
    public AdServiceClient connectionClient;
    public boolean connected = false;
    public boolean disposed = false;

    /**
     * Nothing is scheduled unless at least one of the two flags is true. Otherwise a config
     * holding only the context is handed to a PendingOpenRunnable that runs on the executor after
     * the future completes.
     */
    public static void setupAdConfig(Context context, SettableResultFuture pendingFuture, Executor executor) {
        if ((Boolean) AdFlags.remoteConfigEnabled.getValue() || (Boolean) AdFlags.localConfigEnabled.getValue()) {
            AdConfigBuilder config = new AdConfigBuilder();
            config.context = context;
            pendingFuture.addListener(new PendingOpenRunnable(0, pendingFuture, config), executor);
        }
    }

    public final void disconnect() {
        synchronized (this.lock) {
            this.disposed = true;
            // The client is closed only while connected or connecting. connectionClient must
            // already be set, since it is dereferenced without a check.
            if (this.connectionClient.isConnected() || this.connectionClient.isConnecting()) {
                this.connectionClient.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        AdLogger.debug("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AdLogger.debug("Disconnected from remote ad request service.");
        // Any connection failure is reported to waiters as a TaskResult with code 1.
        TaskResult taskResult = new TaskResult(1);
        this.pendingFuture.setException(taskResult);
    }
}
