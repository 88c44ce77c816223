/*
 * Acts as a one-shot broadcast receiver. On receipt it calls initializeComponents on each
 * AppContext in AppContext.INSTANCES while holding AppContext.LOCK, then unregisters itself
 * through the Context given at construction rather than the one passed to onReceive.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver
{
    public static final AtomicReference instance = new AtomicReference<>();
    public final Context context;

    public ShutdownReceiver(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppContext.LOCK) {
            for (AppContext environment : (Iterable<AppContext>) AppContext.INSTANCES.values()) {
                environment.initializeComponents();
            }
        }
        this.context.unregisterReceiver(this);
    }
}
