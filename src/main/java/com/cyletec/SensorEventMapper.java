/*
 * RxJava function over one sensor event source. As a one-argument mapper it turns a scan state
 * into a status flow when classId is 0, and a sensor event into a reading otherwise. As a
 * two-argument combiner it asks the source to choose between two events.
 */
package com.cyletec;

import android.hardware.SensorEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class SensorEventMapper implements io.reactivex.rxjava3.functions.Function, Combiner {
    // Selects which source method the single-argument apply() forwards to
    public final int classId;
    public final SensorEventSource3 source;

    public SensorEventMapper(SensorEventSource3 sensorEventSource3, int classId) {
        this.classId = classId;
        this.source = sensorEventSource3;
    }

    @Override // com.cyletec.Combiner
    public Object apply(Object obj, Object obj2) {
        SensorEvent sensorEvent = (SensorEvent) obj;
        SensorEvent sensorEvent2 = (SensorEvent) obj2;
        return this.source.newerEvent(sensorEvent, sensorEvent2);
    }

    @Override // com.cyletec.Consumer2
    public Object apply(Object obj) {
        int classId = this.classId;
        SensorEventSource3 eventSource = this.source;
        // Any non-zero classId, negative included, takes the reading path and needs a SensorEvent.
        switch (classId) {
            case 0:
                return SensorEventSource3.statusFlowOf(eventSource, (ScanState) obj);
            default:
                return SensorEventSource3.readingOf(eventSource, (SensorEvent) obj);
        }
    }
}
