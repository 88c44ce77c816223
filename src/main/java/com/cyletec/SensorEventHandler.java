/*
 * Lets subclasses handle sensor readings by implementing only handleSensorEvent, which receives
 * every changed event; accuracy changes are ignored.
 */
package com.cyletec;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorEventHandler implements SensorEventListener {
    public final void onSensorChanged(SensorEvent event) {
        this.handleSensorEvent(event);
    }

    public abstract void handleSensorEvent(SensorEvent event);

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
