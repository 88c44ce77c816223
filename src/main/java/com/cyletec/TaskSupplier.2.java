/*
 * Deferred call holder whose switchingField picks one of three static builders. Each builder
 * receives the stored target, argument, flag and extra, cast to that branch's types. The choices
 * are a DelegatingWorker build, a TimelineRepository route query, or a GeofenceMonitor set of
 * events. The stored values must have the types the chosen branch expects, or get fails with a
 * ClassCastException.
 */
package com.cyletec;

import android.content.Context;
import android.location.Location;

import com.cyletec.internal.work.DelegatingWorker;

import java.util.List;

public final class TaskSupplier implements ScalarSupplier {
    public final int switchingField;
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final Object extra;

    public TaskSupplier(int switchingField, Object target, Object argument, Object extra, boolean flag) {
        this.switchingField = switchingField;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object get() {
        Object extra = this.extra;
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.switchingField) {
            case 0:
                // In the worker branch, argument is a String and extra is a Context.
                return DelegatingWorker.buildWorker((DelegatingWorker) target, (String) argument, flag, (Context) extra);
            case 1:
                // In the route branch, both argument and extra are Strings.
                return TimelineRepository.invokeQueryRoute((TimelineRepository) target, (String) argument, flag, (String) extra);
            default:
                GeofenceMonitor geofenceMonitor = (GeofenceMonitor) target;
                List list = (List) argument;
                // Here extra, a Location, goes first and the monitor second, unlike the order in
                // the other branches.
                return GeofenceMonitor.buildSetEvents((Location) extra, geofenceMonitor, list, flag);
        }
    }
}
