package com.cyletec;

import android.graphics.Bitmap;
import android.hardware.Sensor;

/**
 * Kind 1, which filters a Bitmap, stands in SwitchFunction3Library. Every kind here, including
 * the 0 set by the LeitPoi constructor, builds a sensor stream.
 */
public final class SwitchFunction3 implements ValueTransform {
    public final int kind;
    public final int index;
    public final Object target;
    public final int count;

    /**
     * Parameter order differs from field order: the last argument is the kind.
     */
    public SwitchFunction3(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.index = i;
        this.count = i2;
    }

    public SwitchFunction3(int i, LeitPoi leitPoi, int i2) {
        this.kind = 0;
        this.index = i;
        this.target = leitPoi;
        this.count = i2;
    }

    @Override
    public Object apply(Object x) {
        switch (this.kind) {
            default:
                return SensorEventSource2.callCreateSensorStream((SensorEventSource2) this.target, (Sensor) x, this.index, this.count);
        }
    }
}
