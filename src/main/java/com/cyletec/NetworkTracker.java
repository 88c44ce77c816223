/*
 * Base for a tracker that stores a current value and, whenever setValue receives a different one,
 * submits a task holding the listeners and the tracker to the dispatcher's executor; subclasses
 * supply computeValue, start and stop.
 */
package com.cyletec;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class NetworkTracker {

    public final Context appContext;

    public final HandlerHolder dispatcher;

    public final LinkedHashSet listeners;

    public final Object lock;


    public abstract Object computeValue();


    public NetworkTracker(Context context, HandlerHolder dispatcher) {
        this.dispatcher = dispatcher;
        // Stores the application context rather than the given one; the getClass call throws
        // NullPointerException at once if it is null.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void setValue(Object obj) {
        synchronized (this.lock) {
            Object current = this.value;
            // A null current value always counts as a change, even when obj is null too; an equal
            // value is ignored and nothing is submitted.
            if (current == null || !current.equals(obj)) {
                this.value = obj;
                List snapshot = CollectionsKt.E0(this.listeners);
                this.dispatcher.executor.execute(new TaskRunnable6(9, snapshot, this));
            }
        }
    }

    public abstract void start();

    public abstract void stop();
    public Object value;
}
