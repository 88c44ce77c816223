/*
 * Function object that holds a stop, its check-in input, location state, owner and context. On
 * apply, it passes them with the incoming GeoFix to CheckInController.mapFixForStop.
 */
package com.cyletec.internal;

import com.cyletec.CheckInInput;
import com.cyletec.GeoFix;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.ms3;

import java.util.Map;

public final class StopEvaluator implements ms3 {
    public final CheckInController owner;
    public final Stop stop;
    public final CheckInInput source;
    public final CheckInController.LocationState mode;
    public final Map context;

    public StopEvaluator(CheckInInput source, CheckInController.LocationState mode, CheckInController owner, Stop stop, Map context) {
        this.owner = owner;
        this.stop = stop;
        this.source = source;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object apply(Object o) {
        Map context = this.context;
        // The input must be a GeoFix; anything else throws ClassCastException.
        GeoFix fix = (GeoFix) o;
        return CheckInController.mapFixForStop(owner, stop, source, mode, context, fix);
    }
}
