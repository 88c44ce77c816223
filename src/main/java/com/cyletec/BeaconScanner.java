/*
 * Wires up a watcher over the tracker's tables. The constructor keeps the tracker and borrows its
 * store's scope, starts the started flag as true, and builds an event source over the tracker's
 * table names. It also builds an observer and a callback, and each of them gets this instance
 * back.
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BeaconScanner {
    public final Context appContext;
    public final String name;
    public final TableChangeTracker config;
    public final AsyncScope scope;
    public final AtomicBoolean started;
    public final SharedEventFlow channel;
    public final ScannerEventSource eventSource;
    public final ScannerObserver observer;
    public final ScannerCallback callback;
    public IRemoteService pendingJob;
    public int retryCount;

    public BeaconScanner(Context context, String name, TableChangeTracker database) {
        this.name = name;
        this.config = database;
        // Keeping the application context rather than the given one avoids holding on to a
        // shorter-lived context such as an activity.
        appContext = context.getApplicationContext();
        scope = database.store.getScope();
        started = new AtomicBoolean(true);
        channel = FlowFactory.mutableSharedFlow(0, 0, OverflowStrategy.SUSPEND);
        eventSource = new ScannerEventSource(this, database.tableNames);
        observer = new ScannerObserver(this);
        callback = new ScannerCallback(this, 0);
    }
}
