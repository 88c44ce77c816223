/*
 * Zero-argument function over a NetworkMonitor whose kind picks the result. Kind 0 reads the
 * display metrics from the monitor's context resources, and any other kind returns the monitor's
 * current state; both are looked up again on each invoke.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import kotlin.jvm.functions.Function0;

public final class DisplayMetricsSupplier implements Function0 {
    public final int kind;
    public final NetworkMonitor monitor;

    public DisplayMetricsSupplier(NetworkMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Requires monitor.context to be set, or the next line throws
                // NullPointerException.
                Context context = monitor.context;
                Resources resources = context.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                return displayMetrics;
            default:
                return NetworkMonitor.currentState(monitor);
        }
    }
}
