/*
 * Android service callback that keeps the connected client, warms up the remote service and opens
 * a session bound to this object.
 */
package com.cyletec;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteServiceConnection extends ServiceConnectionCallback {
    public Context context;
    public ServiceClient connection;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ConnectionClient client;
    public FlowScope subscription;

    @Override
    public final void onServiceConnected(ServiceClient connection) {
        // Stored before the remote call so the connection is kept even if warm-up fails.
        this.connection = connection;
        try {
            ((ServiceProxy) connection.service).warmUp();
        } catch (RemoteException e) {
            // best effort; a failing remote call does not prevent opening the session
        }
        // The session opens even when warmUp threw a RemoteException.
        this.subscription = connection.newSession(new SessionCallback(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Both are cleared so no stale session outlives the binding.
        this.connection = null;
        this.subscription = null;
    }
}
