/*
 * Trigger-sensor listener that completes one Single with the trigger time, converted from the
 * event's elapsed-time stamp to an Instant by the owning source.
 */
package com.cyletec;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import java.time.Instant;
import io.reactivex.rxjava3.core.SingleEmitter;

class TriggerSensorListener extends TriggerEventListener {
    final SingleEmitter observer;

    final SensorEventSource2 source;

    public TriggerSensorListener(SensorEventSource2 sensorEventSource, SingleEmitter singleEmitter) {
        this.source = sensorEventSource;
        this.observer = singleEmitter;
    }

    @Override // android.hardware.TriggerEventListener
    public void onTrigger(TriggerEvent triggerEvent) {
        // A disposed Single means the subscriber has left, so the trigger is dropped.
        if (((SingleEmitter) this.observer).isDisposed()) {
            return;
        }
        SingleEmitter singleEmitter = this.observer;

        // Uses the same age-based conversion as regular sensor events.
        Instant instant = this.source.elapsedToInstant(triggerEvent.timestamp);
        ((SingleEmitter) singleEmitter).onSuccess(instant);
    }
}
