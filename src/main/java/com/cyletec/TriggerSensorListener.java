package com.cyletec;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import java.time.Instant;

/**
 * Delivers a one-shot trigger as the wall-clock instant at which it fired.
 */
class TriggerSensorListener extends TriggerEventListener {
    final ly8 observer;

    final SensorEventSource2 source;

    public TriggerSensorListener(SensorEventSource2 sensorEventSource, ly8 singleEmitter) {
        this.source = sensorEventSource;
        this.observer = singleEmitter;
    }

    @Override // android.hardware.TriggerEventListener
    public void onTrigger(TriggerEvent triggerEvent) {
        // A disposed Single receives no result, even if the trigger still fires.
        if (((ey8) this.observer).isDisposed()) {
            return;
        }
        ly8 singleEmitter = this.observer;

        Instant instant = this.source.elapsedToInstant(triggerEvent.timestamp);
        ((ey8) singleEmitter).onSuccess(instant);
    }
}
