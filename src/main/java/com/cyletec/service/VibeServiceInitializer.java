/*
 * Serves as a component initializer that declares WorkManager's initializer as its only
 * dependency. create runs initialize, which sets up SdkContext once per process. It then launches
 * VibeService and reports one metric if the boot receiver is enabled, or reports a different
 * metric without launching if it is not. The static metric factories build the matching
 * informational messages.
 */
package com.cyletec.service;

import android.content.Context;

import androidx.work.WorkManagerInitializer;

import com.cyletec.ComponentFactory2;
import com.cyletec.InitializerResult;
import com.cyletec.MetricReporter;
import com.cyletec.MetricSupplier;
import com.cyletec.SdkContext;
import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.TrackingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class VibeServiceInitializer implements ComponentFactory2 {
    /**
     * Read and set only under the class lock in initialize; once true it stays true, so later
     * calls do nothing.
     */
    private static boolean initialized;

    public static TrackingEvent startingMetric() {
        return newStartingMetric();
    }

    public static TrackingEvent notStartingMetric() {
        return newNotStartingMetric();
    }

    private static TrackingEvent newStartingMetric() {
        return new InfoMessage("VibeServiceInitializer starting VibeService");
    }

    private static TrackingEvent newNotStartingMetric() {
        return new InfoMessage("VibeServiceInitializer NOT starting VibeService, this metric will get lost if app is not starting VibeService on its own (by referencing Vibe instance");
    }

    // Runs only once per process.
    public static void initialize(Context context) {
        synchronized (VibeServiceInitializer.class) {
            if (!initialized) {
                initialized = true;
                // SdkContext is initialized before the boot receiver check and the launch, so both
                // run with it in place.
                SdkContext.initialize(context);
                if (BootBroadcastReceiver.isBootReceiverEnabled(context)) {
                    MetricReporter.report(new MetricSupplier(3));
                    VibeService.launch(context);
                } else {
                    MetricReporter.report(new MetricSupplier(4));
                }
                return;
            }
        }
    }

    @Override
    public InitializerResult create(Context context) {
        initialize(context);
        return InitializerResult.getInstance();
    }

    @Override
    public List<Class<? extends ComponentFactory2>> dependencies() {
        // The one dependency is copied into an unmodifiable list, so callers get a fixed list
        // holding a single class.
        Object[] initializers = {WorkManagerInitializer.class};
        ArrayList list = new ArrayList<>(1);
        Object initializer = initializers[0];
        Objects.requireNonNull(initializer);
        list.add(initializer);
        return Collections.unmodifiableList(list);
    }
}
