package com.cyletec;

import android.app.PendingIntent;
import android.content.Context;

/** Lazily creates the shared client, preferring the primary one when it is available. */
public class ServiceClientFactory {

    private ServiceClientFactory() {}

    private static LocationClient instance;

    /** Returns the shared client, creating it on first use. */
    public static LocationClient getInstance(Context context, PendingIntent pendingIntent) {
        // Class-level lock: one client is ever made; later calls get it and their context and
        // intent are ignored.
        synchronized (ServiceClientFactory.class) {
            if (instance == null) {
                LocationClient2 client = new LocationClient2(context, pendingIntent);
                // Falls back to LegacyLocationClient when the preferred client reports itself
                // unavailable.
                if (client.isAvailable()) {
                    instance = client;
                } else {
                    instance = new com.cyletec.support.play_service_v20.LegacyLocationClient(context, pendingIntent);
                }
            }
            return instance;
        }
    }
}
