package com.cyletec;

import android.app.PendingIntent;
import android.content.Context;

import com.cyletec.support.play_service_v20.ActivityRecognitionProvider;

public class BridgeProvider {

    private static Bridge instance;

    private BridgeProvider() {
        // prevent instances
    }

    /**
     * Returns the shared {@link Bridge}, created on first use. The
     * {@link ActivityTransitionManager} is used when it reports support on the device,
     * otherwise the fallback provider.
     *
     * @param context {@link Context}
     * @param intent  {@link PendingIntent}
     * @return instance of the {@link Bridge}
     */
    public static Bridge getInstance(Context context, PendingIntent intent) {
        // Locking the shared class object makes creation happen once across threads. Later calls
        // ignore their context and intent arguments.
        synchronized (ServiceLock.class) {
            if (BridgeProvider.instance == null) {
                // The transition manager is built first because its own support check decides
                // whether it or the fallback is kept.
                ActivityTransitionManager activityTransitionProvider = new ActivityTransitionManager(context, intent);

                if (activityTransitionProvider.isActivitySupported()) {
                    BridgeProvider.instance = activityTransitionProvider;
                } else {
                    BridgeProvider.instance = new ActivityRecognitionProvider(context, intent);
                }
            }

            return BridgeProvider.instance;
        }
    }
}
