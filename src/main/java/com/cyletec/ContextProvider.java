package com.cyletec;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The host the SDK runs in (its service): gives the application Context to the components that
 * read it through getContext() or getApplicationContext(), and binds services for them.
 */
public interface ContextProvider {

    Context getApplicationContext();

    default Context getContext() {
        return getApplicationContext();
    }

    Service getService();

    boolean bindService(Intent intent, ServiceConnection connection, int flags);

    void unbindService(ServiceConnection connection);
}
