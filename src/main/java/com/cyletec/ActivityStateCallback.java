package com.cyletec;

import com.cyletec.model.domain.place.DeviceLocation;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The per-stream peek consumers of ActivityMonitor's continuous monitoring state, written from its
 * caller: each kind hands the emitted item to the monitor's matching entry point (1 stationary
 * event, 4 state, 5 enabled flag, 6 motion, 7 activity, 8 location).
 */
public final class ActivityStateCallback implements Consumer<Object> {

    private final int kind;

    public ActivityStateCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                ActivityMonitor.accessOnStationaryEvent((StationaryRegionEvent) value);
                return;
            case 4:
                ActivityMonitor.accessOnState((MonitorState) value);
                return;
            case 5:
                ActivityMonitor.accessOnEnabled((Boolean) value);
                return;
            case 6:
                ActivityMonitor.accessOnMotionState((Boolean) value);
                return;
            case 7:
                ActivityMonitor.accessOnActivity((ActivityEvent) value);
                return;
            case 8:
                ActivityMonitor.accessOnLocation((DeviceLocation) value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
